/*
 * Checks how MainQuizActivity starts. With no stored user name it asks for one in a dialog, then
 * stores the name and greets the user, or closes when the user picks later. With a stored name it
 * shows no dialog and shows the stored score. The share test checks that the screen is written as
 * an image in the cache folder and offered through a content URI, and that a share is counted only
 * when the write works.
 */
package heb.apps.berakhot.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.memory.QuizMemory;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainQuizActivityTest {

	@Test
	public void nameDialogStoresTypedNameAndGreets() {
		MainQuizActivity activity = Robolectric.buildActivity(MainQuizActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// OK stays disabled until the field holds something other than blank spaces, as the two
		// setText calls below show.
		assertFalse(ok.isEnabled());

		// The name field is the first child of the dialog's appcompat custom frame.
		EditText et = (EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
		et.setText("  ");
		assertFalse(ok.isEnabled());
		et.setText("Dan");
		assertTrue(ok.isEnabled());
		ok.performClick();
		// Idling the main looper lets the click's posted work run before the name and greeting are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Dan", new QuizMemory(activity).getUserName());
		String greeting = ((TextView) activity.findViewById(R.id.textView_userMessage)).getText().toString();
		assertEquals(activity.getString(R.string.hello) + " Dan!", greeting);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void laterClosesTheQuiz() {
		MainQuizActivity activity = Robolectric.buildActivity(MainQuizActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
		// Closing through the negative button leaves no name stored, unlike the OK path in the
		// test above.
		assertNull(new QuizMemory(activity).getUserName());
	}

	@Test
	public void storedNameSkipsDialogAndScoreIsShown() {
		QuizMemory qm = new QuizMemory(RuntimeEnvironment.getApplication());
		qm.setUserName("Ruth");
		qm.setCountScore(40);
		MainQuizActivity activity = Robolectric.buildActivity(MainQuizActivity.class).setup().get();

		// With a name already stored no dialog is created at all, so the latest dialog is null.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("40", ((TextView) activity.findViewById(R.id.textView_countScore)).getText().toString());
		assertEquals(activity.getString(R.string.hello) + " Ruth!",
				((TextView) activity.findViewById(R.id.textView_userMessage)).getText().toString());
	}

	@Test
	public void shareOffersTheWrittenScreenThroughTheProviderAndCountsIt() {
		TestTasks.pause();
		QuizMemory qm = new QuizMemory(RuntimeEnvironment.getApplication());
		qm.setUserName("Ruth");
		MainQuizActivity activity = Robolectric.buildActivity(MainQuizActivity.class).setup().get();
		View share = activity.findViewById(R.id.imageButton_share);
		// A folder where the image goes makes the write fail: nothing is offered or counted.
		File image = new File(activity.getCacheDir(), "quiz_user_data.png");
		// mkdirs has to succeed here, or the failing-write case would not be set up.
		assertTrue(image.mkdirs());
		share.performClick();
		TestTasks.finish();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, qm.getCountShareFriends());
		// After a failed write the button is enabled again, so the user can retry, as the second
		// click does.
		assertTrue(share.isEnabled());

		assertTrue(image.delete());
		share.performClick();
		TestTasks.finish();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		// The chooser wraps the send intent; its stream is a content URI with read permission
		// granted, not a file path.
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertTrue(image.length() > 0);
		assertEquals(1, qm.getCountShareFriends());
		assertTrue(share.isEnabled());
	}
}
