/*
 * Loads one food by id in the background, using the same pattern as the bracha loader. The start
 * methods store the context and language, may show a blocking progress dialog, and then execute
 * once. The result reaches the listener on the UI thread.
 */
package heb.apps.berakhot.food;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

public class GetFoodTask extends AsyncTask<Integer, Void, Food>{
	private Context context;
	private Lang lang;
	private OnFinishListener ofl;
	private AlertDialog dialog=null;;
	
	public void asycGetFood(Context context,int foodId,Lang lang){
		this.context=context;
		this.lang=lang;
		execute(foodId);
	}
	
	public void asycGetFoodWithDialog(Context context,int foodId,Lang lang){
		this.context=context;
		this.lang=lang;
		ProgressBar pb=new ProgressBar(context);
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);	
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		this.dialog=dialogBuilder.create();
		this.dialog.show();
		execute(foodId);
	}
	
	@Override
	protected Food doInBackground(Integer... params) {
		int foodId=params[0];
		Food food=null;
		try {
			// Exceptions are printed and leave the result null, and that null is passed on to the
			// listener.
			food=Food.createFromFoodId(context, foodId,lang);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return food;
	}
	

	@Override
	protected void onPostExecute(Food result){
		if (ofl!=null){
			ofl.onFinish(result);
		}
		// The dialog field stays null unless the dialog variant started the task, so only that
		// path closes a dialog.
		if (dialog!=null){
			dialog.cancel();
		}
		super.onPostExecute(result);
	
	}
	
	public interface OnFinishListener {
		public abstract void onFinish(Food food);
	} 
	
	public void setOnFinishListener(OnFinishListener ofl){
		this.ofl=ofl;
	}

}
