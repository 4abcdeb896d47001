/*
 * Builds an alert dialog showing a "what's new" text read from assets: a Hebrew language setting
 * picks whats_new.txt, and any other picks whats_new_en.txt, both under text/whats_new. The file
 * is read in the constructor, so callers only need to create and show the dialog.
 */
package heb.apps.berakhot;

import android.app.AlertDialog;
import android.content.Context;

import heb.apps.io.TextFileReader;
import heb.apps.language.LangMemory;

public class WhatsNewDialog extends AlertDialog.Builder {
	private static final String WHATS_NEW_ASSET_DIR_PATH = "text/whats_new";
	private static final String WHATS_NEW_ASSET_FILE_NAME = "whats_new.txt";
	private static final String WHATS_NEW_ASSET_EN_FILE_NAME = "whats_new_en.txt";

	public WhatsNewDialog(Context context) {
		super(context);

		String assetFilePath;
		if(new LangMemory(context).getLang().isHebrew())
			assetFilePath = WHATS_NEW_ASSET_DIR_PATH + "/" + WHATS_NEW_ASSET_FILE_NAME;
		else
			assetFilePath = WHATS_NEW_ASSET_DIR_PATH + "/" + WHATS_NEW_ASSET_EN_FILE_NAME;
		setTitle(R.string.whats_new);
		String message = TextFileReader.readAssetFile(context, assetFilePath);
		setMessage(message);
		// With a null listener, the OK button only dismisses the dialog.
		setPositiveButton(android.R.string.ok, null);
	}

}
