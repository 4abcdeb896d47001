package heb.apps.server.users;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's restore-password screen: there is no account server here, so
 * its button says so.
 */
public class RestorePasswordActivity extends UserFormActivity {
	protected Button bt_restorePassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addEditText(R.string.stub_email,
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		bt_restorePassword = addButton(R.string.stub_restore_password);
	}

	@Override
	public void onClick(View v) {
		showNoService();
	}
}
