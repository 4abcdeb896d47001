/*
 * Checks that PreviewSettingsActivity shows the stored text settings and stores the user's
 * changes, and that ShowTextActivity then reads them. It reuses the list helpers of
 * SettingsActivityTest and picks rows by the positions that the activity's own ListItems enum
 * gives.
 */
package heb.apps.berakhot.settings;

import static heb.apps.berakhot.settings.SettingsActivityTest.choose;
import static heb.apps.berakhot.settings.SettingsActivityTest.clickRow;
import static heb.apps.berakhot.settings.SettingsActivityTest.listOf;
import static heb.apps.berakhot.settings.SettingsActivityTest.row;
import static heb.apps.berakhot.settings.SettingsActivityTest.subText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.ShowTextActivity;
import heb.apps.berakhot.ShowTextIntent;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.memory.MemorySettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewSettingsActivityTest {
	private static final int NIGHT_MODE = PreviewSettingsActivity.ListItems.NIGHT_MODE.getPosition();
	private static final int TEXT_SIZE = PreviewSettingsActivity.ListItems.TEXT_SIZE.getPosition();
	private static final int ALIGN_TEXT = PreviewSettingsActivity.ListItems.ALIGN_TEXT.getPosition();

	@Before
	public void setUp() {
		// TestTasks.pause() runs before each activity is built here; TestTasks.finish() is called
		// once ShowTextActivity has been built, before its views are read.
		TestTasks.pause();
	}

	private static boolean isChecked(ListView lv, int position) {
		return ((CheckBox) row(lv, position).findViewById(R.id.checkBox_settings)).isChecked();
	}

	@Test
	public void choicesAreStoredAndReadByShowText() {
		PreviewSettingsActivity activity = Robolectric.buildActivity(PreviewSettingsActivity.class).setup().get();
		ListView lv = listOf(activity);
		// A click on the night-mode row toggles it at once, with no dialog; the position is passed
		// as the item id too.
		lv.performItemClick(null, NIGHT_MODE, NIGHT_MODE);
		assertTrue(isChecked(lv, NIGHT_MODE));

		ListView choices = clickRow(lv, TEXT_SIZE);
		// The text-size dialog marks the current size, which is normal when nothing is stored.
		assertEquals(activity.getString(R.string.size_normal),
				choices.getAdapter().getItem(choices.getCheckedItemPosition()).toString());
		int last = choices.getCount() - 1;
		String lastName = choices.getAdapter().getItem(last).toString();
		choose(choices, last);
		assertEquals(lastName, subText(lv, TEXT_SIZE));
		MemorySettings ms = new MemorySettings(activity);
		assertTrue(ms.getSaveNigthMode());
		int size = ms.getTextSize();
		// The last size is above 18, the size that the settings reset test expects as the default.
		assertTrue(size > 18);

		ShowTextIntent intent = new ShowTextIntent(activity);
		intent.putExtraTitle("ברכה");
		intent.putExtraText("ברוך [אתה]");
		ShowTextActivity show = Robolectric.buildActivity(ShowTextActivity.class, intent).setup().get();
		TestTasks.finish();
		// Night mode shows as a black window background.
		assertEquals(Color.BLACK, ((ColorDrawable) show.getWindow().getDecorView().getBackground()).getColor());
		TextView tv = show.findViewById(R.id.textView1);
		// The stored size is in sp while the text view reports pixels, so the expected value is
		// converted with the screen metrics.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				show.getResources().getDisplayMetrics()), tv.getTextSize(), 0.01f);
	}

	@Test
	public void rowsShowStoredValuesAndClickTurnsCheckedOff() {
		MemorySettings ms = new MemorySettings(RuntimeEnvironment.getApplication());
		ms.setSaveAlignText(true);
		// A stored size of 14 shows as the small size name.
		ms.setTextSize(14);
		PreviewSettingsActivity activity = Robolectric.buildActivity(PreviewSettingsActivity.class).setup().get();
		ListView lv = listOf(activity);
		assertFalse(isChecked(lv, NIGHT_MODE));
		assertTrue(isChecked(lv, ALIGN_TEXT));
		assertEquals(activity.getString(R.string.size_small), subText(lv, TEXT_SIZE));

		lv.performItemClick(null, ALIGN_TEXT, ALIGN_TEXT);
		assertFalse(isChecked(lv, ALIGN_TEXT));
		// Turning a row off is stored at once, not only shown.
		assertFalse(ms.getSaveAlignText());
	}
}
