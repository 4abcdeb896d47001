/*
 * Shows an array of texts in a ScrollTextView, with menu items to toggle nikud, toggle auto scroll
 * and jump to an entry by title. onCreate reads the title and the texts and titles arrays from the
 * extras, and loadTexts fills the list through LoadTextListTask. onScroll keeps currentIndex (the
 * first visible item) and lastIndex current. Together with getCurrentItemScrollY, these define the
 * reading position that a nikud toggle restores after reloading. The scroll listener also uses
 * them to decide when to hide or show the action bar.
 */
package heb.apps.berakhot;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.utils.LoadTextListTask;
import heb.apps.berakhot.utils.LoadTextListTask.OnFinishListener;
import heb.apps.berakhot.utils.NikudManager;
import heb.apps.language.LangManager;
import heb.apps.util.AutoScrollDialog;
import heb.apps.util.AutoScrollDialog.OnSetValueListener;
import heb.apps.util.AutoScrollManager;
import heb.apps.widget.ScrollTextView;

public class ShowTextListActivity extends AppCompatActivity implements OnScrollListener{
	public final static String EXTRA_TITLE_ID = "title";
	public final static String EXTRA_TITLES_LIST_ID = "titles";
	public final static String EXTRA_TEXTS_LIST_ID = "texts";


	private ScrollTextView stv;
	/**
	 * Texts as received; stripped copies are derived from these each time, and the array itself is
	 * never changed.
	 */
	private String[] texts;
	/**
	 * Entries for the go-to dialog; a chosen position is passed to scrollToId.
	 */
	private String[] titles;
	private LangManager lm;

	private int currentIndex = 0;
	private boolean showNikud = true;
	private MemorySettings ms;
	private ActionBar mActionBar;
	private RelativeLayout rl_main;
	private float lastScrollY = 0;
	private AutoScrollManager asm;
	private AdView adView;
	/**
	 * Value of currentIndex before the latest onScroll call.
	 */
	private int lastIndex = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lm = new LangManager(this);
		lm.updateResources();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_show_text_list);
		rl_main = (RelativeLayout)findViewById(R.id.relativeLayout_main);
		stv = (ScrollTextView)findViewById(R.id.scrollTextView_texts);
		adView = (AdView)findViewById(R.id.adView);
		ms = new MemorySettings(this);
		asm = new AutoScrollManager();
		mActionBar = getSupportActionBar();

		Bundle extras = getIntent().getExtras();
		String title = extras.getString(EXTRA_TITLE_ID);
		texts = extras.getStringArray(EXTRA_TEXTS_LIST_ID);
		titles = extras.getStringArray(EXTRA_TITLES_LIST_ID);
		
		boolean hideMenuWhenScroll = ms.getHideMenuWhenScroll();
		// With hiding on, the bar starts hidden. Otherwise the list is pushed down by the theme's
		// action bar height so the bar does not cover its top; if that attribute does not resolve,
		// the margin stays as laid out.
		if(hideMenuWhenScroll){
			mActionBar.hide();
			hideMenuWhenScroll();
		}
		else {
			TypedValue tv = new TypedValue();
			if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
			{
				int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stv.getLayoutParams();
				lp.topMargin = actionBarHeight;
			}
		}

		if(ms.getSaveNigthMode()){
			int nightModeBackground = Color.BLACK;
			rl_main.setBackgroundColor(nightModeBackground);
		}
		setTitle(title);

		// First load passes saveY false, since there is no position yet to restore.
		loadTexts(texts, false);

		stv.setOnScrollListener(this);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * The position is captured when this is called and restored only after loading finishes, and
	 * only if saveY is set, so scrolling during the load does not change the target.
	 */
	protected void loadTexts(String[] texts, final boolean saveY){
		final int scrollY = getCurrentItemScrollY();
		final int index = currentIndex;

		LoadTextListTask ltlt = new LoadTextListTask();
		ltlt.setOnFinishListener(new OnFinishListener() {

			@Override
			public void onFinish() {
				if(saveY){
					scrollTo(index, scrollY);
				}
			}
		});
		ltlt.asycLoadTextListWithDialog(ShowTextListActivity.this, stv, texts);
	}

	/**
	 * Removing nikud builds a new array of stripped copies; showing nikud reloads the untouched
	 * originals.
	 */
	private void changeNikud(boolean showNikud){
		if(!showNikud){
			String[] newTexts = new String[texts.length];
			for(int i=0;i<newTexts.length;i++){
				newTexts[i] = NikudManager.removeNikud(texts[i]);
			}
			loadTexts(newTexts, true);
		}
		else
			loadTexts(texts, true);

	}


	/**
	 * Returns how far the first visible child sits above the list top, in pixels: a child top of
	 * -120 gives 120, and an empty list gives 0.
	 */
	private int getCurrentItemScrollY(){
		int scrollY = 0;
		View currentChild = stv.getChildAt(0);
		if(currentChild!=null)
			scrollY = -currentChild.getTop();
		return scrollY;
	}

	private void hideMenuWhenScroll(){
		stv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() { 
				float y = getCurrentItemScrollY();
				boolean isShowing = mActionBar.isShowing();
				// The offset is measured within the first visible item, so it jumps when that item
				// changes. The index checks stop such a jump from counting as a change of
				// direction: the bar hides only if the first item has not moved back, and shows
				// only if it has not moved forward.
				if(lastIndex<=currentIndex&&y>lastScrollY && isShowing && !asm.isScrolling()){
					mActionBar.hide();
				}
				else if((lastIndex>=currentIndex && y < lastScrollY && !isShowing)){
					mActionBar.show();
				}
				lastScrollY = y; 
			}
		});
		
		

		stv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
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

	private void scrollTo(int index, int scrollY){
		// Negating turns the saved offset back into a top position: scrollY 120 places the item's
		// top 120 px above the list top.
		stv.setSelectionFromTop(index, -scrollY);

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle item selection
		boolean handled = true;

		final int id = item.getItemId();
		switch(id){
		case android.R.id.home:
			finish();
			return handled;

		case R.id.item_nikud:
			// The position is taken before reloading; scrollTo runs now and again from the
			// loadTexts finish listener once the new texts are in place.
			final int scrollY = getCurrentItemScrollY();
			if (showNikud){
				showMessageBox(getString(R.string.hiding_nikud));

				changeNikud(false);
				scrollTo(currentIndex, scrollY);

				item.setTitle(R.string.show_nikud);
				showNikud = false;
			}
			else{
				showMessageBox(getString(R.string.showing_nikud));

				changeNikud(true);
				scrollTo(currentIndex, scrollY);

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
						// Same mapping as in ShowTextActivity: value 15 gives 12, and higher
						// values give a smaller number.
						int millisScrollPx = (20-value)*2+2;
						asm.start(stv, millisScrollPx);
						item.setTitle(R.string.stop_auto_scroll);
					}
				});
				asd.create().show();
			}
			break;

		case R.id.item_goTo:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.go_to_index);
			// The dialog opens with the entry at currentIndex selected.
			dialog.setSingleChoiceItems(titles, currentIndex, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int position) {
					stv.scrollToId(position);
					dialog.dismiss();
				}
			});
			dialog.create().show();
			break;

		}
		// Every item except home also passes to the superclass, whose result is returned.
		handled = super.onOptionsItemSelected(item);
		return handled;
	}
	
	private void showMessageBox(String text){
		Toast.makeText(getApplicationContext(),text, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_text_list, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Keeps the previous first visible position so that the scroll-change listener can compare
		// the two.
		lastIndex = currentIndex;
		currentIndex = firstVisibleItem;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		lm.updateResources();
	}

	@Override
	public void onDestroy(){
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
	}
}
