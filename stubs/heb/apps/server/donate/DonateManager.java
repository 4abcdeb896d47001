package heb.apps.server.donate;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import heb.apps.berakhot.R;

/**
 * Stand-in for the donations billing service (store and PayPal): there is no billing here, so a
 * donation is never paid; asking for one says that donations are not available.
 */
public class DonateManager {
	private final Activity activity;

	public DonateManager(Activity activity, String base64EncodedPublicKey) {
		this.activity = activity;
	}

	public void initilaze() {
	}

	public void setBillingRequestCodes(int googlePlayRequestCode, int paypalRequestCode) {
	}

	public void openDonateDialogs() {
		Toast.makeText(activity, R.string.stub_no_donate, Toast.LENGTH_LONG).show();
	}

	/**
	 * @return false: no purchase was started, so no result is handled here.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/**
	 * Nothing was paid: no PayPal payment is ever started here.
	 */
	public void onPaypalResult(int resultCode, Intent data) {
	}

	public void destroy() {
	}
}
