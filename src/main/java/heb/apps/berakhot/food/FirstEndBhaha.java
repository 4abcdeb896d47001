/*
 * Names the two braha kinds, first and end, and maps each one to its asset path for a language and
 * to a localized display name.
 */
package heb.apps.berakhot.food;

import android.content.Context;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

public enum FirstEndBhaha {
	FIRST_BRAHA, END_BRAHA ;
	
	/**
	 * The dir constants end in "/", so the file name is appended directly. Hebrew with FIRST_BRAHA
	 * gives "text/brahot/first_brachot.xml"; another language with END_BRAHA gives
	 * "text/brahot_en/end_brachot.xml".
	 */
	public String getPath(Lang lang) {
		String path;
		if(lang.isHebrew()) {
			path = FoodAssetFiles.BRAHOT_ASSET_DIR_PATH;
		}
		else {
			path = FoodAssetFiles.BRAHOT_EN_ASSET_DIR_PATH;
		}
		
		switch (this) {
		case FIRST_BRAHA:
			path += FoodAssetFiles.FIRST_BRAHOT_ASSET_FILE_NAME;
			break;
		case END_BRAHA:
			path += FoodAssetFiles.END_BRAHOT_ASSET_FILE_NAME;
			break;
		default:
			break;
		}
		return path;
	}
	
	//return the display name of this enum.
	public String getName(Context context){
		String name = null;
		switch (this) {
		case FIRST_BRAHA:
			name = context.getString(R.string.first_female);
			break;
		case END_BRAHA:
			name = context.getString(R.string.end_female);
			break;
		default:
			break;
		}
		return name;
	}
}
