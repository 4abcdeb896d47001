/*
 * Intent that targets ShowTextActivity and whose setters store the title, text or asset path under
 * the keys that activity reads; if both text and asset path are set, the asset path is used.
 */
package heb.apps.berakhot;

import android.content.Context;
import android.content.Intent;

public class ShowTextIntent extends Intent{
	public ShowTextIntent(Context packageContext) {
		super(packageContext, ShowTextActivity.class);
	}
	
	public void putExtraTitle(String title){
		putExtra(ShowTextActivity.TITLE_ID, title);
	}
	
	public void putExtraText(String text){
		putExtra(ShowTextActivity.TEXT_ID, text);
	}
	
	public void putExtraAssetPath(String assetPath){
		putExtra(ShowTextActivity.TEXT_PATH_ID, assetPath);
	}
}
