/*
 * Restyles the inherited hakdasha request form with the app's background and button look, and
 * keeps the screen on.
 */
package heb.apps.berakhot.hakdashot;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import heb.apps.berakhot.R;
import heb.apps.server.hakdashot.SendRequestHakdashaActivity;

public class MySendRequestHakdashaActivity extends SendRequestHakdashaActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// sv and bt_sendForm are inherited fields, so they are used only after super.onCreate has
		// run.
		this.sv.setBackgroundResource(R.drawable.background);
		this.bt_sendForm.setTextColor(ContextCompat.getColor(this,R.color.button_text));
		this.bt_sendForm.setBackgroundResource(R.drawable.button_background_selection);
	}

}
