/*
 * Shows the about screen: a version line, help text read in the background from an HTML asset, and
 * buttons for more apps, donating, buying a hakdasha and contacting. MemorySettings supplies the
 * display settings: font, text size, night mode colours and optional hiding of the action bar
 * while scrolling. loadServerLibs creates the donation and hakdasha purchase managers. These
 * managers share request codes with onActivityResult and are released in onDestroy. LangManager
 * applies the language on creation and again on each configuration change.
 */
package heb.apps.berakhot.help;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.settings.AssetFont;
import heb.apps.berakhot.utils.ReadAssetTextFileTask;
import heb.apps.language.LangManager;
import heb.apps.server.donate.DonateManager;
import heb.apps.server.hakdashot.BuyHakdashaManager;
import heb.apps.server.hakdashot.Hakdasha;
import heb.apps.server.hakdashot.HakdashaPlan;
import heb.apps.server.hakdashot.HakdashotManager;
import heb.apps.util.HtmlSupport;

import java.util.ArrayList;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * These request codes are passed to the billing managers and must stay distinct, because
	 * onActivityResult routes results by them.
	 */
	private static final int PAYPAL_REQUEST_CODE=1;
	private static final int GOOGLE_PLAY_REQUEST_CODE=0;
	private static final int HAKDASHOT_REQUEST_CODE=2;
	private static final String ABOUT_ASSET_FILE_PATH="text/about.htm";
	private DonateManager donateManager;
	private BuyHakdashaManager buyHakdashaManager;
	private HakdashotManager hakdashotManager;
	private Button bt_moreApps;
	private Button bt_donate;
	private Button bt_contactAs;
	private ScrollView sv_about;
	private TextView tv_verison;
	private TextView tv_help;
	private TextView tv1,tv2,tv3,tv4;
	private Button bt_hakdashot;
	private ActionBar mActionBar;
	private MemorySettings ms;
	private LinearLayout ll_main;
	/**
	 * Scroll position from the previous scroll event, compared with the current one to tell the
	 * scroll direction.
	 */
	private float lastScrollY=0;
	private LangManager lm;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lm=new LangManager(this);
        // Runs before setContentView, so the layout and the strings read below load after the
        // language update.
        lm.updateResources();
        setContentView(R.layout.activity_about);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.ll_main=(LinearLayout)this.findViewById(R.id.linearLayout_main);
        this.sv_about=(ScrollView)this.findViewById(R.id.scrollView_about);
       
        this.tv_verison=(TextView)this.findViewById(R.id.textView_verison);
        this.tv1=(TextView)this.findViewById(R.id.textView1);
        this.tv2=(TextView)this.findViewById(R.id.textView2);
        this.tv3=(TextView)this.findViewById(R.id.textView3);
        this.tv4=(TextView)this.findViewById(R.id.textView4);
        this.tv_help=(TextView)this.findViewById(R.id.textView_help);
        this.bt_hakdashot=(Button)this.findViewById(R.id.button_hakdashot);
        this.bt_donate=(Button)this.findViewById(R.id.button_donate);
        this.bt_moreApps=(Button)this.findViewById(R.id.button_moreApps);
        this.bt_contactAs=(Button)this.findViewById(R.id.button_contactUs);
        this.ms=new MemorySettings(this);
		mActionBar=this.getSupportActionBar();
		if (ms.getHideMenuWhenScroll()){
			hideMenuWhenScroll();
		}

        if (ms.getSaveNigthMode()){
        	int nightModeBackground=Color.BLACK;
        	sv_about.setBackgroundColor(nightModeBackground);
        }

        // Fallback version shown when the package lookup fails.
        String currentVersionName="1";
		try {
			PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			currentVersionName=pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        // The line reads as the app name, a dash, the version label and the version name.
        String verisonData=this.getString(R.string.app_name)+" - "+this.getString(R.string.version)+" "+currentVersionName;
        tv_verison.setText(verisonData);
        // The managers are created here, before the click listeners are attached, because the
        // donate and hakdasha buttons call into them.
        loadServerLibs();
        
        bt_hakdashot.setOnClickListener(this);
        bt_donate.setOnClickListener(this);
        bt_moreApps.setOnClickListener(this);
        bt_contactAs.setOnClickListener(this);
		if (ms.getSaveNigthMode()){
			this.sv_about.setBackgroundColor(Color.BLACK);
		}


        
        setTextSettings(tv1);
        setTextSettings(tv2);
        setTextSettings(tv3);
        setTextSettings(tv4);
        setTextSettings(tv_help);
        
        ReadAssetTextFileTask ratfp=new ReadAssetTextFileTask();
        ratfp.setOnFinishListener(new ReadAssetTextFileTask.OnFinishListener() {
			@Override
			public void onFinish(String html) {
				CharSequence text=HtmlSupport.fromHtml(html);
				tv_help.setText(text);
			}
		});
        // The help text is filled in when the asset read finishes; until then the view keeps the
        // layout's text.
        ratfp.asycReadAssetTextFile(this, ABOUT_ASSET_FILE_PATH);

        RandomInterstitialAd.loadRandomInterstitialAd(this);


    }

	private void hideMenuWhenScroll(){
		this.sv_about.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				// For example, scrolling from 0 to 120 while the bar shows hides it. Moving back
				// to 80 while it is hidden shows it again, and reaching 0 always shows it. An
				// unchanged nonzero position does nothing.
				float y=sv_about.getScrollY();
				boolean isShowing=mActionBar.isShowing();
				if (y>lastScrollY && isShowing){
					mActionBar.hide();
				}
				else{
					if(y==0 || (y<lastScrollY && !isShowing)) {
						mActionBar.show();
					}
				}
				// Updated on every event, so direction is always measured against the position
				// just before.
				lastScrollY=y;
			}
		});
		// Tapping the main layout toggles the action bar, so it can be brought back without
		// scrolling.
		this.ll_main.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				boolean isShowing=mActionBar.isShowing();
				if (isShowing){
					mActionBar.hide();
				}
				else{
					mActionBar.show();
				}
			}
		});
	}
    
	/**
	 * Reads the font, size and night mode from settings on each call. Text is white in night mode
	 * and black otherwise.
	 */
	private void setTextSettings(TextView tv){
    	Typeface tf=AssetFont.getFont(this, this.ms.getFont());
    	tv.setTypeface(tf);
    	tv.setTextSize(this.ms.getTextSize());
		if (this.ms.getSaveNigthMode()){
			tv.setTextColor(Color.WHITE);
		}
        else{
        	tv.setTextColor(Color.BLACK);
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_moreApps:
			Intent i = new Intent(Intent.ACTION_VIEW, 
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(i);
			break;
		case R.id.button_donate:
			donateManager.openDonateDialogs();
			break;
		case R.id.button_hakdashot:
			buyHakdashaManager.showHakdashotDialog();
			break;
		case R.id.button_contactUs:
			// A new dialog is created on each tap.
			ContactUsDialog cad=new ContactUsDialog(this);
			cad.show();
			break;
		}
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			b = true;
			break;
		default:
			b = super.onOptionsItemSelected(item);
			break;
		}

		return b;
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// GOOGLE_PLAY_REQUEST_CODE results go to the donation manager and reach super only if it
    	// does not handle them. PAYPAL_REQUEST_CODE results go to onPaypalResult.
    	// HAKDASHOT_REQUEST_CODE results go to the purchase manager with the same fallback to
    	// super. Results with any other code are not passed to super.
    	if (requestCode==GOOGLE_PLAY_REQUEST_CODE)
        if (!this.donateManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    	
        if (requestCode==PAYPAL_REQUEST_CODE){
        	this.donateManager.onPaypalResult(resultCode, data);
        }
        if (requestCode==HAKDASHOT_REQUEST_CODE)
		if (!this.buyHakdashaManager.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}

    }
    
	private void loadServerLibs(){
		// The same key string from resources is given to both billing managers.
		String base64EncodedPublicKey=this.getString(R.string.base64_encoded_public_key);;
		donateManager= new DonateManager(this, base64EncodedPublicKey);
		donateManager.initilaze();
		donateManager.setBillingRequestCodes(GOOGLE_PLAY_REQUEST_CODE, PAYPAL_REQUEST_CODE);
		
		buyHakdashaManager=new BuyHakdashaManager(this, base64EncodedPublicKey);
		buyHakdashaManager.setOnBuyHakdashaSuccesfullyListener(new BuyHakdashaManager.OnBuyHakdashaSuccesfullyListener() {
			
			@Override
			public void OnBuyHakdashaSuccesfully(HakdashaPlan hakdashaPlan, String orderNumber) {
			}
		});
		// Setup receives this activity and HAKDASHOT_REQUEST_CODE, the code onActivityResult uses
		// to route purchase results back to this manager.
		buyHakdashaManager.startSetup(this,HAKDASHOT_REQUEST_CODE);
		hakdashotManager=new HakdashotManager(this);
		hakdashotManager.setOnLoadHakdashotListener(new HakdashotManager.OnLoadHakdashotListener() {		
			@Override
			public void onHakdashotLoaded(ArrayList<Hakdasha> hakdashot) {
				// Hakdashot load in the background and reach the purchase manager only when this
				// callback fires.
				buyHakdashaManager.setHakdashot(hakdashot);
			}
		});
		hakdashotManager.startLoadHakdashot();
	}
	

	
	@Override
	public void onDestroy(){
	       super.onDestroy();
			// Releases the two billing managers created in loadServerLibs.
			donateManager.destroy();
			buyHakdashaManager.destroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Applies the chosen language again after a configuration change, so the resources follow
		// it.
		lm.updateResources();
	}


    
}
