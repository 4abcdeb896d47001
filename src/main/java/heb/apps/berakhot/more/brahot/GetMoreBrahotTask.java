/*
 * Loads the list of extra blessings for a language off the UI thread and hands it to a listener.
 * Callers set the listener, then start with one of the two async methods, which store context and
 * language before execute(); the dialog variant shows a non-cancelable progress dialog that is
 * closed once results arrive.
 */
package heb.apps.berakhot.more.brahot;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

import java.util.ArrayList;

public class GetMoreBrahotTask extends AsyncTask<Void,Void,ArrayList<MoreBraha>>{

	private Context context;
	private Lang lang;

	private OnFinishListener ofl;
	
	private AlertDialog dialog = null;
	/**
	 * Asyc this task with dialog;
	 * @param context Activity
	 * @param lang of more brahot
	 */
	public void asycGetMoreBrahotWithDialog(Context context, Lang lang){
		this.context = context;
		this.lang = lang;
		ProgressBar pb = new ProgressBar(context);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		dialog = dialogBuilder.create();
		dialog.show();
		
		// An AsyncTask runs only once, so each load needs a new instance.
		execute();
	}
	public void asycGetMoreBrahot(Context context,Lang lang){
		this.context = context;
		this.lang = lang;
		execute();
	}

	@Override
	protected ArrayList<MoreBraha> doInBackground(Void... params) {
		ArrayList<MoreBraha> mbs = new ArrayList<MoreBraha>();
		// A parse failure is logged and the entries read so far are still returned, so the
		// listener gets an empty or partial list, never null.
		try {
			MoreBrahotXmlParser mbxp = new MoreBrahotXmlParser(context, lang);
			int numOfMoreBrahot = mbxp.parseNumOfMoreBrahot();

			for (int i = 0; i < numOfMoreBrahot; i++) {
				MoreBrahaElement mbe = mbxp.parseMoreBrahaElement(i);
				MoreBraha moreBraha = MoreBraha
						.createFromMoreBrahaElement(mbe);
				mbs.add(moreBraha);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return mbs;
	}
	
	public void setOnFinishListener(OnFinishListener ofl){
		this.ofl = ofl;
	}
	
	/**
	 * when we finish the task, we calling to onFinishListener, with the result.
	 */
	@Override
	protected void onPostExecute(ArrayList<MoreBraha> result) {
		// Runs on the UI thread; the listener is called before the dialog closes.
		if(ofl != null){
			ofl.onFinish(result);
		}
		if(dialog != null){
			dialog.cancel();
		}
		super.onPostExecute(result);
	}
	
	public static interface OnFinishListener{
		public void onFinish(ArrayList<MoreBraha> result);
	}

}
