package heb.apps.server.users;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's sign-up screen: there is no account server here, so signing
 * in keeps the email on this device only, as log-in does.
 */
public class SignInActivity extends UserFormActivity {
	protected Button bt_signIn;
	private EditText et_email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		et_email = addEmailAndPassword();
		bt_signIn = addButton(R.string.stub_sign_in);
	}

	@Override
	public void onClick(View v) {
		connect(et_email);
	}
}
