package heb.apps.language;

import android.content.Context;
import android.content.SharedPreferences;

import heb.apps.berakhot.memory.SharedPreferencesNames;

/**
 * Stores the chosen language by its enum name in the "LANG_MEMORY" preferences file.
 */
public class LangMemory {

	private static final String KEY_LANG = "lang";

	private SharedPreferences secure;

	public LangMemory(Context context) {
		secure = context.getSharedPreferences(SharedPreferencesNames.LANG_SHARE_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * @return the stored language, Hebrew when nothing is stored.
	 */
	public Lang getLang() {
		return Lang.valueOf(secure.getString(KEY_LANG, Lang.HEBREW.name()));
	}

	public void setLang(Lang lang) {
		secure.edit().putString(KEY_LANG, lang.name()).commit();
	}

	public void clear() {
		secure.edit().clear().commit();
	}
}
