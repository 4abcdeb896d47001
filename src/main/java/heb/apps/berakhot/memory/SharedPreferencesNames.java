/*
 * Names of the separate preferences files; each memory class opens one, so clearing one store
 * leaves the others untouched.
 */
package heb.apps.berakhot.memory;

public class SharedPreferencesNames {

	public static final String SETTINGS_SHARE_PREFERENCES_NAME = "MEMORY";
	public static final String QUIZ_SHARE_PREFERENCES_NAME = "QUIZ_MEMORY";
	public static final String RATE_US_SHARE_PREFERENCES_NAME = "RATE_US_MEMORY";
	public static final String NUSAH_SHARE_PREFERENCES_NAME = "NUSAH_MEMORY";
	public static final String LANG_SHARE_PREFERENCES_NAME = "LANG_MEMORY";

}
