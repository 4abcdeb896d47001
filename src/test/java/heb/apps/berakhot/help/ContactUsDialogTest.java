/*
 * Reaches the contact dialog the way a user does. It clicks About on MainActivity, builds the
 * started AboutActivity from that intent, then opens and confirms the dialog. Finally it checks
 * for a chooser that wraps a mailto intent to the app's address.
 */
package heb.apps.berakhot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import heb.apps.berakhot.MainActivity;
import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactUsDialogTest {

	@Test
	public void contactUsOffersAnEmailToTheAppAddress() {
		// Paused before MainActivity starts, so its tasks wait for finish().
		TestTasks.pause();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_about).performClick();
		// Robolectric only records the started intent, so that intent is used to build the next
		// activity by hand.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		TestTasks.finish();

		about.findViewById(R.id.button_contactUs).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		String email = about.getString(R.string.contact_us_email);
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(email));
		// Confirming the dialog starts a chooser, not a mail app directly.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestTasks.finish();

		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the mail intent as EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:" + email), mail.getData());
	}
}
