/*
 * Screen listing extra blessings as buttons, one per entry, and opening the chosen text. onCreate
 * applies the saved language, starts the background load with a progress dialog, and loads ads;
 * when the load finishes the list is kept in mbs and a button is built per entry. A click uses the
 * button id as the index into mbs, reads the entry's text file from assets in the background and
 * starts the text screen with the entry name as title.
 */
package heb.apps.berakhot.more.brahot;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.berakhot.ShowTextIntent;
import heb.apps.berakhot.utils.ReadAssetTextFileTask;
import heb.apps.language.LangManager;
import heb.apps.util.UnitConverter;

import java.util.ArrayList;

public class MoreBrahotActivity extends AppCompatActivity implements View.OnClickListener{
	
	
	private LangManager lm;
	
	private AdView adView;
	private LinearLayout ll_buttons; 
	
	private ArrayList<MoreBraha> mbs = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        lm = new LangManager(this);
        lm.updateResources();

		setContentView(R.layout.activity_more_brahot);
		// Keeps the screen on while this activity is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		ll_buttons = (LinearLayout)findViewById(R.id.linearLayout_buttons);
		adView = (AdView) findViewById(R.id.adView);
		//load more brahot
		GetMoreBrahotTask gmbt = new GetMoreBrahotTask();
		gmbt.setOnFinishListener(new GetMoreBrahotTask.OnFinishListener() {
			
			@Override
			public void onFinish(ArrayList<MoreBraha> mbs) {
				// Stored before the buttons exist, so every click can look up its entry.
				MoreBrahotActivity.this.mbs = mbs;
				loadButtons(mbs);
				
			}
		});
		gmbt.asycGetMoreBrahotWithDialog(this, lm.getLang());
		//load ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
        RandomInterstitialAd.loadRandomInterstitialAd(this);
	}
	

	
	/**
	 * load buttons of "more brahot".
	 * @param mbs
	 */
	private void loadButtons(ArrayList<MoreBraha> mbs){
		int numOfButtons = mbs.size();
		
		for(int i=0;i<numOfButtons;i++){
			MoreBraha mb = mbs.get(i);
			Button button = new Button(this);
			// The id equals the list index; onClick relies on this to find the entry, e.g. the
			// third button has id 2 and opens mbs.get(2).
			button.setId(i);
			button.setText(mb.getName());
			button.setBackgroundResource(R.drawable.button_background_selection);
			button.setTextColor(ContextCompat.getColor(this, R.color.button_text));
			button.setOnClickListener(this);
			LinearLayout.LayoutParams ll_button = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 3 dp converted for the screen density, spacing the stacked buttons.
			ll_button.topMargin = (int)UnitConverter.convertDpiToPixels(this, 3);
			ll_buttons.addView(button,ll_button);
		}
		
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the app's chosen language so resources keep it after a configuration change.
		lm.updateResources();
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		
		
		return result;
	}

	/**
	 * loading more brahot.
	 */
	@Override
	public void onClick(View v) {

		int id = v.getId();
		
		final MoreBraha mb= mbs.get(id);
		
		// E.g. file name "a.txt" gives the asset path "text/more_brahot/a.txt".
		String assetTextFilePath =MoreBrahotAssetFiles.MORE_BRAHOT_ASSET_DIR_PATH + mb.getFileName();
		
		ReadAssetTextFileTask ratft =new ReadAssetTextFileTask();
		ratft.setOnFinishListener(new ReadAssetTextFileTask.OnFinishListener() {
			
			@Override
			public void onFinish(String text) {
				String title = mb.getName();
				
				ShowTextIntent sti = new ShowTextIntent(MoreBrahotActivity.this);
				sti.putExtraTitle(title);
				sti.putExtraText(text);
				
				startActivity(sti);
			}
		});
		
		ratft.asycReadAssetTextFileWithDialog(this, assetTextFilePath);

	}
}
