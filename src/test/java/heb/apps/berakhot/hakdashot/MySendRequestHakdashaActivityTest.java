/*
 * Checks the form's look through Robolectric shadows, which record the drawable resource each
 * background was created from. It then clicks send and reads the latest toast.
 */
package heb.apps.berakhot.hakdashot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.widget.Button;

import heb.apps.berakhot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySendRequestHakdashaActivityTest {

	/** The form opens with the app's background and button style; sending says it was not sent. */
	@Test
	public void opensStyledAndSaysFormNotSent() {
		MySendRequestHakdashaActivity form = Robolectric.buildActivity(MySendRequestHakdashaActivity.class)
				.setup().get();
		assertEquals(R.drawable.background,
				shadowOf(form.findViewById(R.id.stub_form).getBackground()).getCreatedFromResId());
		Button send = (Button) form.findViewById(R.id.stub_sendForm);
		assertEquals(ContextCompat.getColor(form, R.color.button_text), send.getCurrentTextColor());
		assertEquals(R.drawable.button_background_selection,
				shadowOf(send.getBackground()).getCreatedFromResId());

		send.performClick();
		assertEquals(form.getString(R.string.stub_form_not_sent), ShadowToast.getTextOfLatestToast());
	}
}
