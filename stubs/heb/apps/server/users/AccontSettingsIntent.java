package heb.apps.server.users;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the sign-in service's intent to its account screen: carries the class name that
 * the change-password button opens.
 */
public class AccontSettingsIntent extends Intent {
	static final String EXTRA_CHANGE_PASSWORD_CLASS_NAME = "changePasswordClassName";

	public AccontSettingsIntent(Context context, Class<?> cls) {
		super(context, cls);
	}

	public void putExtraChangePasswordClassName(String className) {
		putExtra(EXTRA_CHANGE_PASSWORD_CLASS_NAME, className);
	}
}
