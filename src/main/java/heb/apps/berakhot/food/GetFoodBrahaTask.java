/*
 * Loads one bracha by id off the UI thread and hands it to a listener on the UI thread. The dialog
 * variant also shows a progress dialog that cannot be cancelled while the task runs. Each start
 * method stores the context, asset file and language in fields that doInBackground reads, so these
 * are set before execute. As an AsyncTask, an instance can be executed only once.
 */
package heb.apps.berakhot.food;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

public class GetFoodBrahaTask extends AsyncTask<Integer, Void, FoodBraha>{
	private Context context;
	private String assetFileName;
	private Lang lang;
	private OnFinishListener ofl;
	private AlertDialog dialog=null;
	
	public void asycGetFoodBraha(Context context,String assetFileName,int foodBrahaId,Lang lang){
		this.context=context;
		this.assetFileName=assetFileName;
		this.lang=lang;
		execute(foodBrahaId);
	}
	
	public void asycGetFoodBrahaWithDialog(Context context,String assetFileName,int foodBrahaId,Lang lang){
		this.context=context;
		this.assetFileName=assetFileName;
		this.lang=lang;
		ProgressBar pb=new ProgressBar(context);
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);	
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		this.dialog=dialogBuilder.create();
		this.dialog.show();
		execute(foodBrahaId);
	}
	
	@Override
	protected FoodBraha doInBackground(Integer... params) {
		int foodBrahaId=params[0];
		FoodBraha foodBraha=null;
		try {
			// Any failure is printed and leaves the result null, so the listener must handle a
			// null bracha.
			foodBraha=FoodBraha.createFromBrahaId(context,assetFileName,foodBrahaId,lang);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return foodBraha;
	}
	

	@Override
	protected void onPostExecute(FoodBraha result){
		// The listener runs before the dialog is closed. With no listener set, the result is
		// dropped.
		if (ofl!=null){
			ofl.onFinish(result);
		}
		if (dialog!=null){
			dialog.cancel();
		}
		super.onPostExecute(result);
	
	}
	
	public interface OnFinishListener {
		public abstract void onFinish(FoodBraha foodBraha);
	} 
	
	public void setOnFinishListener(OnFinishListener ofl){
		this.ofl=ofl;
	}
}
