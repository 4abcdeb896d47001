package heb.apps.server.users;

import android.os.Bundle;
import android.text.InputType;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import heb.apps.berakhot.R;

/**
 * Stand-in for the sign-in service's screens: a plain column of views built in code inside
 * rl_main, whose buttons call onClick. There is no account server here.
 */
public abstract class UserFormActivity extends AppCompatActivity implements View.OnClickListener {
	protected RelativeLayout rl_main;
	private LinearLayout ll_form;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rl_main = new RelativeLayout(this);
		ll_form = new LinearLayout(this);
		ll_form.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		ll_form.setPadding(padding, padding, padding, padding);
		rl_main.addView(ll_form, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(rl_main);
	}

	EditText addEditText(int hintId, int inputType) {
		EditText et = new EditText(this);
		et.setHint(hintId);
		et.setInputType(inputType);
		ll_form.addView(et);
		return et;
	}

	/**
	 * Adds the email and password fields of the log-in and sign-in screens.
	 * @return the email field (the password is not checked here).
	 */
	EditText addEmailAndPassword() {
		EditText et_email = addEditText(R.string.stub_email,
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		addEditText(R.string.stub_password,
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		return et_email;
	}

	void addTextView(CharSequence text) {
		TextView tv = new TextView(this);
		tv.setText(text);
		ll_form.addView(tv);
	}

	Button addButton(int textId) {
		Button bt = new Button(this);
		bt.setText(textId);
		bt.setOnClickListener(this);
		ll_form.addView(bt);
		return bt;
	}

	/**
	 * Keeps the email on this device as the connected user and finishes with RESULT_OK. A blank
	 * email is refused.
	 */
	void connect(EditText et_email) {
		String email = et_email.getText().toString().trim();
		if (email.isEmpty()) {
			et_email.setError(getString(R.string.stub_email_missing));
			return;
		}
		User.keep(this, email);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Said by every button that would need the account server.
	 */
	void showNoService() {
		Toast.makeText(this, R.string.stub_no_service, Toast.LENGTH_LONG).show();
	}
}
