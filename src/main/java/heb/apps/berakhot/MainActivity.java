/*
 * The start screen sends each button click to another screen or to a chain of background loads.
 * onClick dispatches by view id. The Birchat Hamazon and brahot-list buttons start tasks whose
 * listeners receive the loaded data and open either ShowTextListActivity or a further choice
 * dialog. The food path runs in a fixed order: the food list, then one food's two brahot, then
 * that braha's text, each step started from the previous step's callback. The language passed to
 * every food load comes from the LangManager built in onCreate.
 */
package heb.apps.berakhot;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import heb.apps.berakhot.birchat.hamazon.BirchatHamazonListData;
import heb.apps.berakhot.birchat.hamazon.GetBirchatHamazonTask;
import heb.apps.berakhot.food.FirstEndBhaha;
import heb.apps.berakhot.food.Food;
import heb.apps.berakhot.food.FoodAssetFiles;
import heb.apps.berakhot.food.FoodBraha;
import heb.apps.berakhot.food.FoodListItem;
import heb.apps.berakhot.food.GetFoodBrahaTask;
import heb.apps.berakhot.food.GetFoodTask;
import heb.apps.berakhot.food.LuahBrahotListTask;
import heb.apps.berakhot.help.AboutActivity;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.memory.NusahMemory;
import heb.apps.berakhot.more.brahot.MoreBrahotActivity;
import heb.apps.berakhot.quiz.MainQuizActivity;
import heb.apps.berakhot.settings.SettingsActivity;
import heb.apps.language.LangManager;

import java.util.ArrayList;
import java.util.Date;

/**
 * The start screen: one button per screen or list, and the what's-new dialog once per new version.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Built in onCreate; its current language is passed to every food and braha load.
	 */
	private LangManager lm;
	/**
	 * Kept so that onDestroy can destroy the same ad view that onCreate loaded.
	 */
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lm = new LangManager(this);
		// The chosen language is applied before the layout is inflated.
		lm.updateResources();
		setContentView(R.layout.activity_main);
		// The label was read before the language was applied.
		setTitle(R.string.app_name);

		findViewById(R.id.button_birchatHamazon).setOnClickListener(this);
		findViewById(R.id.button_luahBrahot).setOnClickListener(this);
		findViewById(R.id.button_moreBrahot).setOnClickListener(this);
		findViewById(R.id.button_quiz).setOnClickListener(this);
		findViewById(R.id.button_settings).setOnClickListener(this);
		findViewById(R.id.button_about).setOnClickListener(this);

		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		// Runs after the layout is set, so the dialog opens over the finished screen.
		showWhatsNew();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Shows what's new once per new versionCode.
	 */
	private void showWhatsNew() {
		MemorySettings ms = new MemorySettings(this);
		try {
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			// For example, with 3 stored and 4 installed, the dialog shows and 4 is stored, so on
			// the next start 4 < 4 is false. A stored value equal to or above the installed one
			// shows nothing.
			if(ms.getVersionCode() < versionCode) {
				new WhatsNewDialog(this).create().show();
				// The version is stored right after show, so the dialog appears on this start
				// only, even if it is closed unread.
				ms.setVersionCode(versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package info cannot be read, no dialog is shown and nothing is stored.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// A click on a view whose id has no case does nothing.
		switch (v.getId()) {
		case R.id.button_birchatHamazon:
			openBirchatHamazon();
			break;
		case R.id.button_luahBrahot:
			openLuahBrahot();
			break;
		case R.id.button_moreBrahot:
			startActivity(new Intent(this, MoreBrahotActivity.class));
			break;
		case R.id.button_quiz:
			startActivity(new Intent(this, MainQuizActivity.class));
			break;
		case R.id.button_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.button_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		}
	}

	/**
	 * Birchat Hamazon of the chosen nusah for today.
	 */
	private void openBirchatHamazon() {
		GetBirchatHamazonTask gbht = new GetBirchatHamazonTask();
		gbht.setOnFinishListener(new GetBirchatHamazonTask.OnFinishListener() {
			@Override
			public void onFinish(BirchatHamazonListData bhld) {
				Intent intent = new Intent(MainActivity.this, ShowTextListActivity.class);
				intent.putExtra(ShowTextListActivity.EXTRA_TITLE_ID, getString(R.string.birchat_hamazon));
				// Titles and texts go as two parallel arrays, so index i of one belongs with index
				// i of the other.
				intent.putExtra(ShowTextListActivity.EXTRA_TITLES_LIST_ID, bhld.getTitles().toArray(new String[0]));
				intent.putExtra(ShowTextListActivity.EXTRA_TEXTS_LIST_ID, bhld.getTexts().toArray(new String[0]));
				startActivity(intent);
			}
		});
		gbht.asycGetBirchatHamazonWithDialog(this, new NusahMemory(this).getNusah(), new Date());
	}

	/**
	 * Food list -> the chosen food's brahot -> the chosen braha's text.
	 */
	private void openLuahBrahot() {
		LuahBrahotListTask lblt = new LuahBrahotListTask();
		lblt.setOnFinishListener(new LuahBrahotListTask.OnFinishListener() {
			@Override
			public void onFinish(final ArrayList<FoodListItem> flis) {
				// Names are built in flis order, so the dialog's which index maps straight back to
				// the same item in flis.
				String[] names = new String[flis.size()];
				for(int i = 0; i < names.length; i++) {
					names[i] = flis.get(i).getFoodName();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle(R.string.luah_brahot);
				builder.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// flis is final so this handler can read it after onFinish returns.
						openFood(flis.get(which).getId());
					}
				});
				builder.create().show();
			}
		});
		lblt.asycGetLuahBrahotListWithDialog(this, lm.getLang());
	}

	private void openFood(int foodId) {
		GetFoodTask gft = new GetFoodTask();
		gft.setOnFinishListener(new GetFoodTask.OnFinishListener() {
			@Override
			public void onFinish(final Food food) {
				// A failed load gives null.
				if(food == null) {
					return;
				}
				// Row 0 is the first braha and row 1 the end braha, and the click handler below
				// relies on this order.
				String[] brahot = {
						FirstEndBhaha.FIRST_BRAHA.getName(MainActivity.this) + ": " + food.getFirstBraha(),
						FirstEndBhaha.END_BRAHA.getName(MainActivity.this) + ": " + food.getEndBraha() };
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle(food.getName());
				builder.setItems(brahot, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Any row other than 0 is treated as the end braha, each paired with its
						// own asset file.
						if(which == 0) {
							openBraha(food.getName(), food.getFirstBrahaId(), food.getFirstBraha(),
									FoodAssetFiles.FIRST_BRAHOT_ASSET_FILE_NAME);
						}
						else {
							openBraha(food.getName(), food.getEndBrahaId(), food.getEndBraha(),
									FoodAssetFiles.END_BRAHOT_ASSET_FILE_NAME);
						}
					}
				});
				builder.create().show();
			}
		});
		gft.asycGetFoodWithDialog(this, foodId, lm.getLang());
	}

	/**
	 * brahaId is -1 when the food has its own braha text: that text is shown as it is.
	 */
	private void openBraha(final String title, int brahaId, String brahaText, String assetFileName) {
		// Here the text passed in is shown, and no asset file is read.
		if(brahaId == -1) {
			showText(title, brahaText);
			return;
		}
		GetFoodBrahaTask gfbt = new GetFoodBrahaTask();
		gfbt.setOnFinishListener(new GetFoodBrahaTask.OnFinishListener() {
			@Override
			public void onFinish(FoodBraha foodBraha) {
				// A null result opens nothing, and the food dialog is the last thing the user
				// sees.
				if(foodBraha != null) {
					showText(title, foodBraha.getBraha());
				}
			}
		});
		gfbt.asycGetFoodBrahaWithDialog(this, assetFileName, brahaId, lm.getLang());
	}

	private void showText(String title, String text) {
		// The title and text travel to the reader screen as extras on this intent.
		ShowTextIntent sti = new ShowTextIntent(this);
		sti.putExtraTitle(title);
		sti.putExtraText(text);
		startActivity(sti);
	}
}
