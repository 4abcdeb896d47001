package heb.apps.server.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's account screen: shows the email kept on this device. Log out
 * forgets it and finishes with RESULT_OK; change password opens the class named in
 * AccontSettingsIntent; there is no server to send a verification email.
 */
public class AccountSettingsActivity extends UserFormActivity {
	protected Button bt_changePassword;
	protected Button bt_logOut;
	protected Button bt_sendVerificationEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTextView(User.load(this).getEmailAddress());
		bt_changePassword = addButton(R.string.stub_change_password);
		bt_logOut = addButton(R.string.stub_log_out);
		bt_logOut.setId(R.id.stub_logOut);
		bt_sendVerificationEmail = addButton(R.string.stub_send_verification_email);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_changePassword) {
			startActivity(new Intent().setClassName(this, getIntent().getStringExtra(
					AccontSettingsIntent.EXTRA_CHANGE_PASSWORD_CLASS_NAME)));
		} else if (v == bt_logOut) {
			User.keep(this, null);
			setResult(RESULT_OK);
			finish();
		} else {
			showNoService();
		}
	}
}
