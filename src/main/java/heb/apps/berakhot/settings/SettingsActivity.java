/*
 * Shows the app's settings as one ListView of four rows (account, preview settings, language,
 * nusah) and reacts to taps on them. onCreate applies the saved language, sets up a UserManager
 * with the login-related activities, builds the rows and attaches a SettingsListAdapter that holds
 * the same row list. Later the updateText* methods change a row's subtitle in that list and notify
 * the adapter. A tap opens another screen or a choice dialog, and the choice is written to
 * LangManager or NusahMemory and then shown in the row. Changing the language restarts the whole
 * app, and the options menu can reset all settings in the background, after which every row is
 * read again.
 */
package heb.apps.berakhot.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import heb.apps.berakhot.MainActivity;
import heb.apps.berakhot.R;
import heb.apps.berakhot.RandomInterstitialAd;
import heb.apps.berakhot.birchat.hamazon.Nusah;
import heb.apps.berakhot.birchat.hamazon.NusahXmlParser;
import heb.apps.berakhot.memory.NusahMemory;
import heb.apps.berakhot.users.MyAccountSettingsActivity;
import heb.apps.berakhot.users.MyChangePasswordActivity;
import heb.apps.berakhot.users.MyLogInActivity;
import heb.apps.berakhot.users.MyRestorePasswordActivity;
import heb.apps.berakhot.users.MySignInActivity;
import heb.apps.language.Lang;
import heb.apps.language.LangManager;
import heb.apps.server.users.AccontSettingsIntent;
import heb.apps.server.users.User;
import heb.apps.server.users.UserManager;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
	private ListView lv = null;
	private SettingsListAdapter sla = null;
	/**
	 * The adapter keeps this same list, not a copy, so its indexes must match the ListItems
	 * ordinals.
	 */
	private ArrayList<ListItem> lis;
	/**
	 * UserManager receives the sign-in and log-in codes so it can recognise results from the
	 * screens it starts. The account settings code is checked in onActivityResult.
	 */
	private static final int SIGN_IN_REQUEST_CODE = 0;
	private static final int LOG_IN_REQUEST_CODE = 1;
	private static final int ACCOUNT_SETTINGS_REQUEST_CODE = 2;
	private UserManager userManager;
	private LangManager lm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// preparing language
		lm = new LangManager(this);
		// This runs before any getString call so that the row texts built below come out in the
		// chosen language.
		lm.updateResources();

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.setBackgroundDrawableResource(R.drawable.background);

		userManager = new UserManager(this, LOG_IN_REQUEST_CODE,
				SIGN_IN_REQUEST_CODE);
		userManager.setLogInActivityClass(MyLogInActivity.class);
		userManager.setSignInActivityClass(MySignInActivity.class);
		userManager
				.setRestorePasswordActivityClass(MyRestorePasswordActivity.class);
		userManager
				.setChangePasswordActivityClass(MyChangePasswordActivity.class);

		lv = new ListView(this);
		setContentView(lv);

		// The list must exist before the adapter is made, because the adapter keeps this list
		// rather than copying it.
		lis = buildListItems();

		sla = new SettingsListAdapter(this, android.R.layout.simple_list_item_1,
				lis);
		lv.setAdapter(sla);
		lv.setOnItemClickListener(this);
		RandomInterstitialAd.loadRandomInterstitialAd(this);

	}

	/**
	 * Rows are added in the order of the ListItems enum, because clicks and updates find rows by
	 * ordinal: ACCOUNT 0, PREVIEW_SETTINGS 1, LANGUAGE 2, NUSAH 3.
	 */
	private ArrayList<ListItem> buildListItems() {
		ArrayList<ListItem> listItems = new ArrayList<ListItem>();

		String accountText = getAccountData();
		listItems.add(new ListItem(getString(R.string.account), accountText));

		listItems.add(new ListItem(getString(R.string.preview_settings),
                getString(R.string.preview_settings_discription)));
        Lang lang = lm.getLang();
		listItems.add(new ListItem(getString(R.string.language), lang
				.getName()));
		Nusah nusah = new NusahMemory(this).getNusah();

        listItems.add(new ListItem(getString(R.string.nusah),
				nusah.getName()));

		return listItems;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_resetSettings: {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.reset_settings);
			dialog.setIcon(R.drawable.ic_action_trash);
			dialog.setMessage(R.string.reset_settings_message);
			dialog.setPositiveButton(android.R.string.yes,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The reset runs through AsynResetSettings with a progress dialog. The
							// rows are read again and the toast shown only once it reports that it
							// has finished.
							AsynResetSettings ars = new AsynResetSettings();
							ars.setOnFinishListener(new AsynResetSettings.OnFinishListener() {

								@Override
								public void onFinish() {
									updateItems();
									Toast.makeText(
											getApplicationContext(),
											getString(R.string.reset_settings_successfully),
											Toast.LENGTH_LONG).show();
								}

							});
							ars.asycResetSettingsWithDialog(SettingsActivity.this);
						}
					});
			dialog.setNegativeButton(android.R.string.no, null);
			dialog.create().show();

			return super.onOptionsItemSelected(item);
		}
		case android.R.id.home: {
			finish();
			return true;
		}
		default: {
			return super.onOptionsItemSelected(item);
		}
		}
	}

	/**
	 * Reads the stored account, language and nusah values again instead of keeping the old texts.
	 * The preview settings row has a fixed description, so it is not refreshed.
	 */
	protected void updateItems() {
		updateTextAccount(getAccountData());
		updateTextLang(lm.getLang().getName());
		updateTextNusah(new NusahMemory(this).getNusah().getName());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == ListItems.PREVIEW_SETTINGS.getPosition()) {
			Intent i = new Intent(this, PreviewSettingsActivity.class);
			startActivity(i);
		} else if (position == ListItems.ACCOUNT.getPosition()) {
			// The listener is set before startRequestConnect. Once a user is connected, the
			// account settings screen opens for a result, so the account row can be refreshed when
			// it closes.
			userManager.setOnUserConnectListener(new UserManager.OnUserConnectListener() {

				@Override
				public void onUserConnected(User user) {
					AccontSettingsIntent asi = new AccontSettingsIntent(SettingsActivity.this,
							MyAccountSettingsActivity.class);
					asi.putExtraChangePasswordClassName(MyChangePasswordActivity.class.getCanonicalName());
					startActivityForResult(asi, ACCOUNT_SETTINGS_REQUEST_CODE);
				}
			});
			String message = getString(R.string.need_log_in_message);
			userManager.startRequestConnect(message);
		} else if (position == ListItems.LANGUAGE.getPosition()) {
			Lang[] langs = lm.getSupportLangs();
			Lang currentLang = lm.getLang();
			// If the current language is not among the supported ones, the dialog preselects the
			// first entry.
			int selected = 0;
			for (int i = 0; i < langs.length; i++) {
				Lang lang = langs[i];
				if (lang.equals(currentLang)) {
					selected = i;
					break;
				}
			}
			LangsOptionsDialog lod = new LangsOptionsDialog(this, langs,
					selected);
			lod.setOnLangSelectListener(new LangsOptionsDialog.OnLangSelectListener() {

				@Override
				public void onLangSelected(final Lang lang) {

					AlertDialog.Builder dialog = new AlertDialog.Builder(SettingsActivity.this);
					dialog.setTitle(R.string.language);
					dialog.setMessage(R.string.change_language_message);
					dialog.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The choice is saved and shown in the row before the restart,
									// so the new process starts in the new language.
									lm.setLang(lang);
									updateTextLang(lang.getName());
									restartApp();
								}

							});
					dialog.setNegativeButton(android.R.string.cancel, null);
					dialog.create().show();

				
				}
			});
			lod.create().show();
		} else if (position == ListItems.NUSAH.getPosition()) {
			// This uses the same index search as the language row. For example, if the stored
			// nusah equals the third parsed entry, selected becomes 2 and that entry is
			// preselected.
			ArrayList<Nusah> arrayNusahs = new NusahXmlParser(this)
					.parseNusahim();
			Nusah currentNusah = new NusahMemory(this).getNusah();
			int selected = 0;
			for (int i = 0; i < arrayNusahs.size(); i++) {
				Nusah nusah = arrayNusahs.get(i);
				if (currentNusah.equals(nusah)) {
					selected = i;
					break;
				}
			}
			Nusah[] nusahs = arrayNusahs.toArray(new Nusah[arrayNusahs.size()]);
			SelectNusachDialog snd = new SelectNusachDialog(this, nusahs,
					selected);
			snd.setOnNusachSelectListener(new SelectNusachDialog.OnNusahSelectListener() {

				@Override
				public void onNusahSelected(Nusah nusah) {
					// Unlike a language change, a new nusah is only saved and shown in the row;
					// the app does not restart.
					NusahMemory nm = new NusahMemory(getApplicationContext());
					nm.setNuash(nusah);
					updateTextNusah(nusah.getName());
				}
			});
			snd.create().show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to UserManager first so that log-in and sign-in flows can finish. The
		// account row is refreshed only after the account settings screen returns.
		userManager.handleActivityResult(requestCode, resultCode, data);
		if (requestCode == ACCOUNT_SETTINGS_REQUEST_CODE) {
			updateTextAccount(getAccountData());
		}
	}

    /**
     * Schedules MainActivity about 100 ms ahead through AlarmManager, then finishes and ends the
     * process, so the app comes back in a new process. FLAG_CANCEL_CURRENT replaces any matching
     * pending intent still waiting from an earlier restart.
     */
    private void restartApp() {
        Intent mStartActivity = new Intent(this, MainActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        finish();
        System.exit(0);

    }

	/**
	 * Returns the connected user's email address, or the not-connected text when the user from
	 * UserManager has no email.
	 */
	protected String getAccountData() {
		String result = "";
		User user = userManager.getUser();
		if (user.getEmailAddress() == null) {
			result = getString(R.string.not_connected);
		} else {
			String emailAddress = user.getEmailAddress();
			if (emailAddress != null) {
				result = emailAddress;
			}
		}
		return result;
	}

	/**
	 * The ordinals are used as list positions. If the constants are reordered, buildListItems must
	 * be reordered the same way, or taps and updates will hit the wrong rows.
	 */
	public static enum ListItems {
		ACCOUNT, PREVIEW_SETTINGS, LANGUAGE, NUSAH;
		public int getPosition() {
			return ordinal();
		}
	}

	/**
	 * Each updater changes the shared list entry and calls notifyDataSetChanged so that the
	 * visible row redraws.
	 */
	protected void updateTextAccount(String textAccount) {
		lis.get(ListItems.ACCOUNT.getPosition()).setSubText(textAccount);
		sla.notifyDataSetChanged();
	}

	protected void updateTextLang(String textLang) {
		lis.get(ListItems.LANGUAGE.getPosition()).setSubText(textLang);
		sla.notifyDataSetChanged();
	}

	protected void updateTextNusah(String textNusah) {
		lis.get(ListItems.NUSAH.getPosition()).setSubText(textNusah);
		sla.notifyDataSetChanged();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Applies the chosen language's resources again whenever a configuration change is
		// delivered here.
		lm.updateResources();
	}

}
