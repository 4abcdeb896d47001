/*
 * Shows one text in a scrolling TextView, styled from saved settings, with menu items to toggle
 * nikud and to start or stop automatic scrolling. onCreate reads the title and either an asset
 * path or raw text from the intent extras. It applies font, size, alignment and night colours,
 * then hands the text to loadText, which picks the loader call that matches textType. The text and
 * textType fields set in onCreate are reused each time the nikud item reloads the text. When the
 * setting is on, scroll direction and taps on the text hide or show the action bar.
 */
package heb.apps.berakhot;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.settings.AssetFont;
import heb.apps.berakhot.utils.AsynTextLoader;
import heb.apps.berakhot.utils.AsynTextLoader.TextType;
import heb.apps.language.LangManager;
import heb.apps.util.AutoScrollDialog;
import heb.apps.util.AutoScrollDialog.OnSetValueListener;
import heb.apps.util.AutoScrollManager;

public class ShowTextActivity extends AppCompatActivity  {
	/**
	 * Keys for the intent extras; ShowTextIntent writes values under these same keys.
	 */
	public final static String TITLE_ID = "title";
	public final static String TEXT_ID = "text";
	public final static String TEXT_PATH_ID = "textId";

	private LangManager lm;
	/**
	 * Says whether text holds an asset path or the text itself; it is set once in onCreate and
	 * read on every reload.
	 */
	private TextType textType;
	/**
	 * Tracks the nikud menu state; it starts true because onCreate loads the text with nikud.
	 */
	private boolean showNikud = true;
	private String text;
	private TextView tv;
	private MemorySettings ms;
	private ScrollView sv;
	private AdView adView;
	private ActionBar mActionBar;
	/**
	 * Scroll position seen by the previous scroll callback, compared with the new one to tell the
	 * scroll direction.
	 */
	private float lastScrollY = 0;
	private AutoScrollManager asm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lm = new LangManager(this);
		lm.updateResources();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_show_text);
		tv = (TextView)findViewById(R.id.textView1);
		sv = (ScrollView)findViewById(R.id.scrollView1);
		adView = (AdView)this.findViewById(R.id.adView);
		mActionBar = getSupportActionBar();
		asm = new AutoScrollManager();
		
		ms = new MemorySettings(this);

		// getExtras is used without a null check, so the activity must be started with at least
		// one extra set.
		Bundle extras = getIntent().getExtras();
		String title = extras.getString(TITLE_ID);
		setTitle(title);

		if(ms.getHideMenuWhenScroll())
				hideMenuWhenScroll();
		
		Typeface tf = AssetFont.getFont(this, ms.getFont());
		tv.setTypeface(tf);
		tv.setTextSize(ms.getTextSize());
		if(ms.getSaveAlignText())
			tv.setGravity(Gravity.LEFT);
		
		// Text defaults to black; night mode switches to a light colour on a black window
		// background.
		int textColor = Color.BLACK;
		if(ms.getSaveNigthMode()){
			getWindow().getDecorView().setBackgroundColor(Color.BLACK);
			textColor = Color.parseColor("#F5FFFA");
		}
		tv.setTextColor(textColor);
		
		String textPath = extras.getString(TEXT_PATH_ID);
		// The asset path wins: if both extras are present, the text extra is ignored.
		if (textPath != null) {
			textType = TextType.ASSET_FILE;
			text = textPath;
			loadText(true);
		}else{
			textType = TextType.TEXT;
			text = extras.getString(TEXT_ID);
			loadText(true);
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}


	/**
	 * Example: scrolling from y=0 to y=40 while the bar shows and no auto scroll runs hides it;
	 * moving back to y=30 while hidden shows it again, and reaching y=0 always shows it.
	 */
	private void hideMenuWhenScroll(){
		sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() { 
				float y = sv.getScrollY();
				boolean isShowing = mActionBar.isShowing();
				if(y>lastScrollY && isShowing && !asm.isScrolling()){
					mActionBar.hide();
				}
				else if(y==0||(y<lastScrollY && !isShowing)){
					mActionBar.show();
				}
				// Updated on every callback so that the next comparison uses the latest position.
				lastScrollY = y; 
			}
		});
		// A tap toggles the bar whatever the scroll position is.
		tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isShowing = mActionBar.isShowing();
				if(isShowing){
					mActionBar.hide();
				}
				else{
					mActionBar.show();
				}
			}
		});
	}

	@Override
	public void  onDestroy(){
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
	}

	private void showMessageBox(String text){
		Toast.makeText(getApplicationContext(),text, Toast.LENGTH_LONG).show();
	}

	/**
	 * The parameter, not the showNikud field, decides whether nikud is kept; at most one branch
	 * runs because textType holds a single value.
	 */
	private void loadText(boolean showNikud){
		if (textType == TextType.ASSET_FILE){
			AsynTextLoader atl = new AsynTextLoader();
			atl.loadAsynTextPath(this, tv, text, showNikud);
		}

		if (textType == TextType.TEXT){
			AsynTextLoader atl = new AsynTextLoader();
			atl.loadAsynText(this, tv, text, showNikud);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_text, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		boolean handled = true;
		int id = item.getItemId();
		// Home closes the screen and returns at once, skipping the superclass call at the end.
		switch(id){
		case android.R.id.home:
			finish();
			return handled;

		case R.id.item_nikud:
			// The text is reloaded from its source with the new flag rather than edited in place,
			// so showing nikud again restores the full text.
			if (showNikud){
				showMessageBox(getString(R.string.hiding_nikud));
				loadText(false);

				item.setTitle(R.string.show_nikud);
				showNikud = false;
			}
			else{
				showMessageBox(getString(R.string.showing_nikud));
				loadText(true);
				item.setTitle(R.string.hide_nikud);
				showNikud = true;
			}
			break;
			
		case R.id.item_auto_scroll:
			if(asm.isScrolling()){
				asm.stop();
				item.setTitle(getString(R.string.start_auto_scroll));
				Toast.makeText(getApplicationContext(), getString(R.string.auto_scroll_stop_message), Toast.LENGTH_SHORT).show();
			}
			else{
				AutoScrollDialog asd = new AutoScrollDialog(this);
				asd.setOnSetValueListener(new OnSetValueListener() {
					
					@Override
					public void onSetValue(int value) {
						// Turns the dialog value into the delay passed to asm.start: value 15
						// gives (20-15)*2+2 = 12, value 20 gives 2, so higher values give a
						// smaller number.
						int millisScrollPx = (20-value)*2+2;
						asm.start(sv, millisScrollPx);
						// The title changes only once a value is chosen, so cancelling the dialog
						// leaves it as "start".
						item.setTitle(R.string.stop_auto_scroll);
					}
				});
				asd.create().show();
			}
			
		default:
		}
    	// Every item except home also reaches the superclass, whose result is returned.
    	handled = super.onOptionsItemSelected(item);
		return handled;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		// Reapplies the language resources after a configuration change, as onCreate does at
		// start.
		lm.updateResources();
	}
}
