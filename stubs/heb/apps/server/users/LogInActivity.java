package heb.apps.server.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's log-in screen: there is no account server here, so logging in
 * keeps the email on this device only (the password is not checked). It also opens the sign-in and
 * restore-password screens whose class names UserManager put in its intent.
 */
public class LogInActivity extends UserFormActivity {
	static final String EXTRA_SIGN_IN_CLASS_NAME = "signInClassName";
	static final String EXTRA_RESTORE_PASSWORD_CLASS_NAME = "restorePasswordClassName";
	protected Button bt_logIn;
	private Button bt_signIn;
	private EditText et_email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		et_email = addEmailAndPassword();
		et_email.setId(R.id.stub_email);
		bt_logIn = addButton(R.string.stub_log_in);
		bt_logIn.setId(R.id.stub_logIn);
		bt_signIn = addButton(R.string.stub_sign_in);
		addButton(R.string.stub_restore_password);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_logIn) {
			connect(et_email);
		} else if (v == bt_signIn) {
			// The sign-in result goes straight to the activity that asked for this log-in.
			Intent i = new Intent().setClassName(this, getIntent().getStringExtra(EXTRA_SIGN_IN_CLASS_NAME));
			i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(i);
			finish();
		} else {
			startActivity(new Intent().setClassName(this,
					getIntent().getStringExtra(EXTRA_RESTORE_PASSWORD_CLASS_NAME)));
		}
	}
}
