package heb.apps.server.hakdashot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import heb.apps.berakhot.R;

/**
 * Stand-in for the dedications server's request form, its views built in code: there is no server
 * here, so sending says the form could not be sent.
 */
public class SendRequestHakdashaActivity extends AppCompatActivity implements View.OnClickListener {
	protected ScrollView sv;
	protected Button bt_sendForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		ll.setPadding(padding, padding, padding, padding);
		EditText et_name = new EditText(this);
		et_name.setHint(R.string.stub_hakdasha_name);
		ll.addView(et_name);
		EditText et_text = new EditText(this);
		et_text.setHint(R.string.stub_hakdasha_text);
		ll.addView(et_text);
		bt_sendForm = new Button(this);
		bt_sendForm.setId(R.id.stub_sendForm);
		bt_sendForm.setText(R.string.stub_send_form);
		bt_sendForm.setOnClickListener(this);
		ll.addView(bt_sendForm);
		sv = new ScrollView(this);
		sv.setId(R.id.stub_form);
		sv.addView(ll);
		setContentView(sv);
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this, R.string.stub_form_not_sent, Toast.LENGTH_LONG).show();
	}
}
