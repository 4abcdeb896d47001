package heb.apps.server.users;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for the sign-in service's client: there is no account server here, so the connected
 * user is the email that the log-in or sign-in screen kept on this device.
 */
public class UserManager {
	private final Activity activity;
	private final int logInRequestCode;
	private final int signInRequestCode;
	private Class<?> logInActivityClass;
	private Class<?> signInActivityClass;
	private Class<?> restorePasswordActivityClass;
	private OnUserConnectListener onUserConnectListener;

	/**
	 * @param activity receives the log-in result and must pass it to handleActivityResult.
	 */
	public UserManager(Activity activity, int logInRequestCode, int signInRequestCode) {
		this.activity = activity;
		this.logInRequestCode = logInRequestCode;
		this.signInRequestCode = signInRequestCode;
	}

	public void setLogInActivityClass(Class<?> logInActivityClass) {
		this.logInActivityClass = logInActivityClass;
	}

	/**
	 * The log-in screen opens this class; its result goes straight back to the activity.
	 */
	public void setSignInActivityClass(Class<?> signInActivityClass) {
		this.signInActivityClass = signInActivityClass;
	}

	public void setRestorePasswordActivityClass(Class<?> restorePasswordActivityClass) {
		this.restorePasswordActivityClass = restorePasswordActivityClass;
	}

	/**
	 * Not kept: the account screen takes its change-password class from AccontSettingsIntent.
	 */
	public void setChangePasswordActivityClass(Class<?> changePasswordActivityClass) {
	}

	public void setOnUserConnectListener(OnUserConnectListener onUserConnectListener) {
		this.onUserConnectListener = onUserConnectListener;
	}

	/**
	 * Never null: the email is null while nobody is connected.
	 */
	public User getUser() {
		return User.load(activity);
	}

	/**
	 * Calls the listener at once when a user is connected. Otherwise shows the message, and its OK
	 * opens the log-in screen for result; the listener is called from handleActivityResult.
	 */
	public void startRequestConnect(String message) {
		User user = getUser();
		if (user.getEmailAddress() != null) {
			if (onUserConnectListener != null) {
				onUserConnectListener.onUserConnected(user);
			}
			return;
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(message);
		dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(activity, logInActivityClass);
				i.putExtra(LogInActivity.EXTRA_SIGN_IN_CLASS_NAME, signInActivityClass.getName());
				i.putExtra(LogInActivity.EXTRA_RESTORE_PASSWORD_CLASS_NAME,
						restorePasswordActivityClass.getName());
				activity.startActivityForResult(i, logInRequestCode);
			}
		});
		dialog.setNegativeButton(android.R.string.cancel, null);
		dialog.create().show();
	}

	/**
	 * A log-in or sign-in that came back with RESULT_OK connects its user; other results are left.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == logInRequestCode || requestCode == signInRequestCode)
				&& resultCode == Activity.RESULT_OK && onUserConnectListener != null) {
			onUserConnectListener.onUserConnected(getUser());
		}
	}

	public interface OnUserConnectListener {
		void onUserConnected(User user);
	}
}
