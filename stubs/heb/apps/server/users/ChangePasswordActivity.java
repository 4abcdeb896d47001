package heb.apps.server.users;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's change-password screen: there is no account server here, so
 * its button says so.
 */
public class ChangePasswordActivity extends UserFormActivity {
	protected Button bt_changePassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		addEditText(R.string.stub_password, password);
		addEditText(R.string.stub_new_password, password);
		bt_changePassword = addButton(R.string.stub_change_password);
	}

	@Override
	public void onClick(View v) {
		showNoService();
	}
}
