/*
 * Runs BirchatHamazonBuilder off the UI thread and hands the result to an optional listener, and
 * can show a progress dialog meanwhile. One of the two asyc methods starts the task. An AsyncTask
 * can run only once, so each load needs a new instance.
 */
package heb.apps.berakhot.birchat.hamazon;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;

import java.util.Date;

public class GetBirchatHamazonTask extends AsyncTask<Date, Void, BirchatHamazonListData>{

	private Context context = null;
	private Nusah nusah = null;
	private OnFinishListener ofl = null;
	
	private AlertDialog dialog = null;
	
	/**
	 * context and nusah must be stored before execute is called, because doInBackground reads them
	 * on the worker thread.
	 */
	public void asycGetBirchatHamazon(Context context, Nusah nusah, Date date) {
		this.context = context;
		this.nusah = nusah;
		execute(date);
	}
	
	
	public void asycGetBirchatHamazonWithDialog(Context context, Nusah nusah, Date date) {
		this.context = context;
		this.nusah = nusah;
		
		ProgressBar pb = new ProgressBar(context);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		// The dialog is not cancelable, so the user cannot dismiss it; it closes only in
		// onPostExecute.
		dialogBuilder.setCancelable(false);
		dialog = dialogBuilder.create();
		dialog.show();
		
		execute(date);
	}
	
	@Override
	protected BirchatHamazonListData doInBackground(Date... params) {
		Date date = params[0];
		BirchatHamazonListData bhld =  BirchatHamazonBuilder.buildBirchatHamazon(context, nusah, date);
		return bhld;
	}

	@Override
	protected void onPostExecute(BirchatHamazonListData result) {
		if(ofl != null) {
			ofl.onFinish(result);
		}
		if(dialog != null) {
			dialog.cancel();
		}
		super.onPostExecute(result);
	}



	public void setOnFinishListener(OnFinishListener ofl) {
		this.ofl = ofl;
	}



	public interface OnFinishListener{
		public void onFinish(BirchatHamazonListData bhld);
	}
	
	
	
}
