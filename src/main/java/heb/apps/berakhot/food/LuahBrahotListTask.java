/*
 * Builds the full food list in the background. It parses the food list asset for the given
 * language, turns each item element into a list row, and delivers the list to a listener on the UI
 * thread. The dialog variant shows a progress dialog that cannot be cancelled, and the dialog is
 * closed after the listener runs.
 */
package heb.apps.berakhot.food;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

import java.util.ArrayList;

public class LuahBrahotListTask extends AsyncTask<Void,Void, ArrayList<FoodListItem>>{
	private Context context;
	private Lang lang;
	private OnFinishListener ofl;
	private AlertDialog dialog=null;;
	
	public void asycGetLuahBrahotList(Context context,Lang lang){
		this.context=context;
		this.lang=lang;
		execute();
	}
	
	public void asycGetLuahBrahotListWithDialog(Context context,Lang lang){
		this.context=context;
		this.lang=lang;
		ProgressBar pb=new ProgressBar(context);
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);	
		dialogBuilder.setTitle(R.string.load);
		dialogBuilder.setView(pb);
		dialogBuilder.setCancelable(false);
		this.dialog=dialogBuilder.create();
		this.dialog.show();
		execute();
	}
	
	@Override
	protected ArrayList<FoodListItem> doInBackground(Void... params) {
		ArrayList<FoodListItem> flis=new ArrayList<FoodListItem>();
		try {
			FoodListXmlParser flxp=new FoodListXmlParser(context,lang);
			// The count is read once and items are then fetched by index, so a list of three items
			// calls parseFoodElement with 0, 1 and 2.
			int numOfFoods= flxp.getNumOfFoods();
			for (int i =0; i < numOfFoods; i++) {
				FoodElement fe=flxp.parseFoodElement(i);		
				FoodListItem fli=FoodListItem.createFromFoodElement(fe);
				flis.add(fli);
			}
			return flis;
		} catch (Exception e) {
			// On failure the list built so far is returned. The listener therefore gets a list
			// that may be partial or empty, but never null.
			e.printStackTrace();		
		}
	
		return flis;

	}
	
	public void setOnFinishListener(OnFinishListener ofl){
		this.ofl=ofl;
	}
	
	public interface OnFinishListener {
		public abstract void onFinish(ArrayList<FoodListItem> flis);
	} 
	
	@Override
	protected void onPostExecute(ArrayList<FoodListItem> result){
		if (ofl!=null){
			ofl.onFinish(result);
		}
		if (dialog!=null){
			dialog.cancel();
		}
		super.onPostExecute(result);
	
	}

}
