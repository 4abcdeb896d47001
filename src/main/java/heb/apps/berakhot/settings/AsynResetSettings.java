package heb.apps.berakhot.settings;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.memory.NusahMemory;
import heb.apps.language.LangMemory;

/**
 * Resets, on a background thread, every setting the settings screens show: the display settings,
 * the nusah and the language. Quiz and rate-us data are kept.
 */
public class AsynResetSettings extends AsyncTask<Void, Void, Void> {
	private Context context;
	private AlertDialog dialog = null;
	private OnFinishListener ofl;

	public interface OnFinishListener {
		public void onFinish();
	}

	/**
	 * The progress dialog cannot be cancelled and stays open until onPostExecute. Single use: an
	 * AsyncTask allows only one execute per instance.
	 */
	public void asycResetSettingsWithDialog(Context context) {
		this.context = context;
		ProgressBar pb = new ProgressBar(context);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		dialog = dialogBuilder.create();
		dialog.show();
		execute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		new MemorySettings(context).clearAll();
		new NusahMemory(context).clear();
		new LangMemory(context).clear();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The listener runs before the dialog is dismissed, as in the app's other tasks.
		if (ofl != null) {
			ofl.onFinish();
		}
		if (dialog != null) {
			dialog.cancel();
		}
		super.onPostExecute(result);
	}

	public void setOnFinishListener(OnFinishListener ofl) {
		this.ofl = ofl;
	}
}
