/*
 * Walks the settings account row through log in, the account screen and log out. Each screen the
 * row opens is built by hand from its request intent, and its result is fed back to settings. The
 * row's text is read from the adapter's ListItem, so it shows what settings has put in the item
 * after each result.
 */
package heb.apps.berakhot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.users.MyAccountSettingsActivity;
import heb.apps.berakhot.users.MyLogInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {
	private SettingsActivity settings;
	private ListView lv;

	@Before
	public void setUp() {
		TestTasks.pause();
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The settings list is the first child of the content view.
		lv = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Not connected: the row asks to log in, log-in opens the account screen, back shows the email
	 * in the row; a second click opens the account screen at once, and log out brings back "not
	 * connected".
	 */
	@Test
	public void accountRowLogsInOpensAccountAndLogsOut() {
		assertEquals(settings.getString(R.string.not_connected), accountText());

		IntentForResult logInRequest = clickAccountRow();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(settings.getString(R.string.need_log_in_message),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// While not connected, clicking the row starts nothing and only shows the log-in question;
		// its positive button then starts MyLogInActivity for a result.
		assertNull(logInRequest);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestTasks.finish();
		logInRequest = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MyLogInActivity.class.getName(), logInRequest.intent.getComponent().getClassName());

		Activity logIn = Robolectric.buildActivity(MyLogInActivity.class, logInRequest.intent).setup().get();
		((EditText) logIn.findViewById(R.id.stub_email)).setText("reader@example.com");
		// Once the log-in result reaches settings, settings opens the account screen by itself, as
		// the next assertion checks.
		logIn.findViewById(R.id.stub_logIn).performClick();
		IntentForResult accountRequest = returnFrom(logIn, logInRequest);
		assertEquals(MyAccountSettingsActivity.class.getName(),
				accountRequest.intent.getComponent().getClassName());

		Activity account = Robolectric.buildActivity(MyAccountSettingsActivity.class, accountRequest.intent)
				.setup().get();
		// The account screen is left without logging out, so settings keeps showing the email.
		account.finish();
		returnFrom(account, accountRequest);
		assertEquals("reader@example.com", accountText());

		accountRequest = clickAccountRow();
		account = Robolectric.buildActivity(MyAccountSettingsActivity.class, accountRequest.intent)
				.setup().get();
		account.findViewById(R.id.stub_logOut).performClick();
		returnFrom(account, accountRequest);
		assertEquals(settings.getString(R.string.not_connected), accountText());
	}

	private String accountText() {
		return ((ListItem) lv.getAdapter().getItem(SettingsActivity.ListItems.ACCOUNT.getPosition()))
				.getSubText();
	}

	private IntentForResult clickAccountRow() {
		// The last argument is the item id; only the position picks the row here.
		lv.performItemClick(null, SettingsActivity.ListItems.ACCOUNT.getPosition(), 0);
		TestTasks.finish();
		return shadowOf(settings).getNextStartedActivityForResult();
	}

	/** Hands the finished activity's result to settings, and returns what settings opens next. */
	private IntentForResult returnFrom(Activity finished, IntentForResult request) {
		// The result code and data are whatever the finished activity set, so this serves both a
		// log-in result and a plain finish.
		shadowOf(settings).receiveResult(request.intent, shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		TestTasks.finish();
		// Null when settings opens nothing in answer to the result.
		return shadowOf(settings).getNextStartedActivityForResult();
	}
}
