package heb.apps.server.users;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the sign-in service's user: there is no account server here, so a user is only an
 * email address kept on this device, and no email means nobody is connected.
 */
public class User {
	private static final String PREFERENCES_NAME = "heb.apps.server.users";
	private static final String KEY_EMAIL_ADDRESS = "emailAddress";
	private final String emailAddress;

	private User(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the email address, or null while nobody is connected.
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Reads the user kept on this device. Never null: its email is null while nobody is connected.
	 */
	static User load(Context context) {
		return new User(getPreferences(context).getString(KEY_EMAIL_ADDRESS, null));
	}

	/**
	 * Keeps the email as the connected user. A null email forgets it (log out).
	 */
	static void keep(Context context, String emailAddress) {
		getPreferences(context).edit().putString(KEY_EMAIL_ADDRESS, emailAddress).apply();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
