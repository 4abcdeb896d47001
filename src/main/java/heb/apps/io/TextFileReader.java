package heb.apps.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** This class reads text files.
 *
 */
public class TextFileReader {

	/** Reads a whole UTF-8 text file out of the assets.
	 *
	 * @param context the Context whose assets hold the file.
	 * @param assetFilePath the file path (relative to the assets folder).
	 * @return the file content, or null if it can't be read.
	 */
	public static String readAssetFile(Context context, String assetFilePath) {
		String text = null;
		try {
			InputStream is = context.getAssets().open(assetFilePath);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = is.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			is.close();
			text = bytes.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}
}
