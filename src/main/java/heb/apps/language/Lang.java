package heb.apps.language;

import java.util.Locale;

/**
 * The languages this app supports. Hebrew is the default: its strings live in res/values, the
 * English ones in res/values-en.
 */
public enum Lang {
	HEBREW("he", "עברית"),
	ENGLISH("en", "English");

	private final String code;
	private final String name;

	Lang(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public boolean isHebrew() {
		return this == HEBREW;
	}

	/**
	 * @return the language's own name, as shown in the languages dialog.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the Locale whose resources this language uses.
	 */
	Locale getLocale() {
		return new Locale(code);
	}
}
