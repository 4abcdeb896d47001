package heb.apps.berakhot.settings;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the text fonts kept in the assets as "fonts/NAME.ttf". Android caches fonts created from
 * an asset path, so a font file is read once.
 */
public class AssetFont {
	private static final String FONTS_ASSET_DIR_PATH = "fonts/";
	private static final String FONT_FILE_EXTENSION = ".ttf";

	/**
	 * @param name the font file name without its extension, e.g. "freesanssubset".
	 * @return the font's Typeface. Throws a RuntimeException if the asset does not exist.
	 */
	public static Typeface getFont(Context context, String name) {
		return Typeface.createFromAsset(context.getAssets(),
				FONTS_ASSET_DIR_PATH + name + FONT_FILE_EXTENSION);
	}
}
