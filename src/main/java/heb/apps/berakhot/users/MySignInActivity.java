/*
 * Restyles the inherited sign-in screen. It keeps the display awake while this window is shown,
 * sets the app background and styles the sign-in button, then requests an interstitial ad.
 */
package heb.apps.berakhot.users;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.server.users.SignInActivity;

/**
 * My Sign-In activity.
 */
public class MySignInActivity extends SignInActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Keep Screen On:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        rl_main.setBackgroundResource(R.drawable.background);

        // This uses the same color and selector as the other account screens.
        bt_signIn.setTextColor(ContextCompat.getColor(this, R.color.button_text));
        bt_signIn.setBackgroundResource(R.drawable.button_background_selection);

        RandomInterstitialAd.loadRandomInterstitialAd(this);

    }
}
