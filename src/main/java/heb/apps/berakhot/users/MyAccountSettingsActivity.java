/*
 * Restyles the inherited account settings screen. Once the parent has built it, the code sets the
 * app background and gives the change-password, log-out and verification-email buttons a shared
 * text color and a selector background. Last, it requests an interstitial ad.
 */
package heb.apps.berakhot.users;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.server.users.AccountSettingsActivity;

/**
 * My Account Settings activity.
 */
public class MyAccountSettingsActivity extends AccountSettingsActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rl_main.setBackgroundResource(R.drawable.background);

        //color
        int buttonTextColor=ContextCompat.getColor(this, R.color.button_text);
        // The color is resolved once, and this drawable id is reused for all three buttons.
        int buttonBackRes=R.drawable.button_background_selection;

        //password
        bt_changePassword.setTextColor(buttonTextColor);
        bt_changePassword.setBackgroundResource(buttonBackRes);

        //log-out/sign-in
        bt_logOut.setTextColor(buttonTextColor);
        bt_logOut.setBackgroundResource(buttonBackRes);

        //email verification
        bt_sendVerificationEmail.setTextColor(buttonTextColor);
        bt_sendVerificationEmail.setBackgroundResource(buttonBackRes);

        RandomInterstitialAd.loadRandomInterstitialAd(this);

    }
}
