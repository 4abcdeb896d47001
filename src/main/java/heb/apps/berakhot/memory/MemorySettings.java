package heb.apps.berakhot.memory;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Reads and writes the app settings in the "MEMORY" preferences file. Every setter writes with
 * commit(), so the value is on disk before the setter returns.
 */
public class MemorySettings {


	private SharedPreferences secure;

	/**
	 * The key strings are the names already saved on the device. Renaming one, even to fix its
	 * spelling, loses the value users have stored under it.
	 */
	private static final String KEY_NIGTH_MODE = "nigth";
	private static final String KEY_FIRST_TIME = "f_time";
	private static final String KEY_DERUG_CLICK = "derug";
	private static final String KEY_REMINDER = "reminder";
	private static final String KEY_TEXT_SIZE = "textSize";
	private static final String KEY_REMINDER_TIME = "time";
	private static final String KEY_REMINDER_DAY = "day";
	private static final String KEY_VIBRAION = "vib";
	private static final String KEY_RINGTONE = "ring";
	private static final String KEY_VERSION = "ver";
	private static final String KEY_HIDE_MENU = "hideMenu";
	private static final String KEY_FONT = "textFont";
	private static final String KEY_ALIGN_TEXT = "alignText";

	public MemorySettings(Context context) {
		secure = context.getSharedPreferences(SharedPreferencesNames.SETTINGS_SHARE_PREFERENCES_NAME,
						Context.MODE_PRIVATE);
	}

	/**
	 * clear all information from memory.
	 */
	public void clearAll() {
		// This wipes only the settings file. Quiz, rate-us and nusah data live in their own files
		// and are kept.
		secure.edit().clear().commit();
	}

	/**
	 * @param isNigthOn sets nigth mode.
	 */
	public void setSaveNigthMode(boolean isNigthOn) {
		secure.edit().putBoolean(KEY_NIGTH_MODE, isNigthOn).commit();
	}

	/**
	 * @return if nigth mode is turn on or not.
	 */
	public boolean getSaveNigthMode() {
		return secure.getBoolean(KEY_NIGTH_MODE, false);
	}

	public void setReminderDay(int numDay) {
		secure.edit().putInt(KEY_REMINDER_DAY, numDay).commit();
	}

	public int getReminderDay() {
		// Returns 0 when no day has been saved.
		return secure.getInt(KEY_REMINDER_DAY, 0);
	}


    public void setFont(String fontName) {
        secure.edit().putString(KEY_FONT, fontName).commit();
    }

    public String getFont() {
        // When no font has been chosen, "freesanssubset" is returned.
        return secure.getString(KEY_FONT, "freesanssubset");
    }



    public void setSaveAlignText(boolean isAlignedOn) {
		secure.edit().putBoolean(KEY_ALIGN_TEXT, isAlignedOn).commit();
	}

	public boolean getSaveAlignText() {
		return secure.getBoolean(KEY_ALIGN_TEXT, false);
	}


	public void setTextSize(int size) {
		secure.edit().putInt(KEY_TEXT_SIZE, size).commit();
	}

	public int getTextSize() {
		// The default text size is 18.
		return secure.getInt(KEY_TEXT_SIZE, 18);
	}

	/**
	 * first time that user open this application.
	 */
	public void setFirstTime() {
		// Storing false marks the first run as done. From then on isFirstTime() returns false
		// until the data is cleared.
		secure.edit().putBoolean(KEY_FIRST_TIME, false).commit();
	}

	/**
	 * if the first that user open this application.
	 */
	public boolean isFirstTime() {
		return secure.getBoolean(KEY_FIRST_TIME, true);
	}

	/**
	 * The user clicked derug.
	 */
	public void setDerugClicked() {
		secure.edit().putBoolean(KEY_DERUG_CLICK, true).commit();
	}

	/**
	 * The user clicked derug.
	 */
	public boolean isDerugClicked() {
		return secure.getBoolean(KEY_DERUG_CLICK, false);
	}

	public void setNotificationVibration(boolean vibrationOn) {
		secure.edit().putBoolean(KEY_VIBRAION, vibrationOn).commit();
	}

	/**
	 * @return if to make a vibration on notification
	 */
	public boolean isNotificationVibrationTurnOn() {
		// Vibration is on unless the user has turned it off.
		return secure.getBoolean(KEY_VIBRAION, true);
	}

	/**
	 * @param uriString ringtone uri as string.
	 */
	public void setNotificationRingtone(String uriString) {
		secure.edit().putString(KEY_RINGTONE, uriString).commit();
	}

	/**
	 * @return ringtone uri.
	 */
	public Uri getNotificationRingtoneUri() {
		// Returns null when no ringtone has been saved, and never parses a null string.
		String uriString = secure.getString(KEY_RINGTONE, null);
		return uriString != null ? Uri.parse(uriString) : null;
	}

	/**
	 * set if the application notifying the user or not.
	 */
	public void setReminder(boolean reminder) {
		secure.edit().putBoolean(KEY_REMINDER, reminder).commit();
	}

	/**
	 * @return if the application notify the user or not.
	 */
	public boolean isReminder() {
		return secure.getBoolean(KEY_REMINDER, false);
	}

	/**
	 * set the time of day in minutes.
	 */
	public void setReminderTime(long minues) {
		secure.edit().putLong(KEY_REMINDER_TIME, minues).commit();
	}

	public long getReminderTime() {
		// Minutes since midnight. The default 720 is 720 / 60 = 12:00.
		return secure.getLong(KEY_REMINDER_TIME, 720);
	}

	public void setVersionCode(int versionCode) {
		secure.edit().putInt(KEY_VERSION, versionCode).commit();
	}

	public int getVersionCode() {
		// Returns 1 when no version code has been stored yet.
		return secure.getInt(KEY_VERSION, 1);
	}

	public void setHideMenuWhenScroll(boolean hide) {
		secure.edit().putBoolean(KEY_HIDE_MENU, hide).commit();
	}

	public boolean getHideMenuWhenScroll() {
		return secure.getBoolean(KEY_HIDE_MENU, false);
	}

}
