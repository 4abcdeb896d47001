/*
 * Restyles the inherited change-password screen with the app background and the shared button text
 * color and selector background, then requests an interstitial ad.
 */
package heb.apps.berakhot.users;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.server.users.ChangePasswordActivity;

/**
 * My Change Password activity.
 */
public class MyChangePasswordActivity extends ChangePasswordActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the styling below, which works on views held in inherited fields.
        super.onCreate(savedInstanceState);

        rl_main.setBackgroundResource(R.drawable.background);

        //color
        int buttonTextColor=ContextCompat.getColor(this, R.color.button_text);
        int buttonBackRes=R.drawable.button_background_selection;

        bt_changePassword.setTextColor(buttonTextColor);
        bt_changePassword.setBackgroundResource(buttonBackRes);

        RandomInterstitialAd.loadRandomInterstitialAd(this);

    }
}
