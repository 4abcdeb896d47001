package heb.apps.server.hakdashot;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import heb.apps.berakhot.R;

import java.util.ArrayList;

/**
 * Stand-in for the dedications billing service: there is no billing here, so no dedication is ever
 * bought and the success listener is never called; asking for one says none is available.
 */
public class BuyHakdashaManager {
	private final Activity activity;

	public BuyHakdashaManager(Activity activity, String base64EncodedPublicKey) {
		this.activity = activity;
	}

	/**
	 * Not kept: nothing is ever bought, so it is never called.
	 */
	public void setOnBuyHakdashaSuccesfullyListener(OnBuyHakdashaSuccesfullyListener listener) {
	}

	public void startSetup(Activity activity, int requestCode) {
	}

	/**
	 * Not kept: none of them can be bought here.
	 */
	public void setHakdashot(ArrayList<Hakdasha> hakdashot) {
	}

	public void showHakdashotDialog() {
		Toast.makeText(activity, R.string.stub_no_hakdashot, Toast.LENGTH_LONG).show();
	}

	/**
	 * @return false: no purchase was started, so no result is handled here.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void destroy() {
	}

	public interface OnBuyHakdashaSuccesfullyListener {
		void OnBuyHakdashaSuccesfully(HakdashaPlan hakdashaPlan, String orderNumber);
	}
}
