/*
 * Checks the nusah, language and reset rows of SettingsActivity, and provides the list helpers
 * that PreviewSettingsActivityTest imports. The helpers find the list as the first child of the
 * content view, build a row's view from the adapter, click rows that open choice dialogs, and
 * click a choice. They idle the main looper after each click so the dialog or the change appears
 * before it is read.
 */
package heb.apps.berakhot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.TestTasks;
import heb.apps.berakhot.birchat.hamazon.NusahXmlParser;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.memory.NusahMemory;
import heb.apps.language.Lang;
import heb.apps.language.LangMemory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private static final int LANGUAGE = SettingsActivity.ListItems.LANGUAGE.getPosition();
	private static final int NUSAH = SettingsActivity.ListItems.NUSAH.getPosition();
	private Context context;

	@Before
	public void setUp() {
		// Each test builds its activity after TestTasks.pause(); only the reset test calls
		// TestTasks.finish(), after confirming.
		TestTasks.pause();
		context = RuntimeEnvironment.getApplication();
	}

	static ListView listOf(Activity activity) {
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static View row(ListView lv, int position) {
		// A new view is built from the adapter with no view to reuse, so it reflects the adapter's
		// current data even when the list itself has not laid out again.
		return lv.getAdapter().getView(position, null, lv);
	}

	static String subText(ListView lv, int position) {
		return ((TextView) row(lv, position).findViewById(R.id.textView_subText)).getText().toString();
	}

	/** Clicks a row and returns the choice list of the dialog it opens. */
	static ListView clickRow(ListView lv, int position) {
		// The position is passed as the id too; callers pass rows whose click opens a
		// single-choice dialog, and that dialog's list is returned.
		lv.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}

	static void choose(ListView choices, int position) {
		choices.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chosenNusahIsStoredShownAndPreselected() {
		ListView lv = listOf(Robolectric.buildActivity(SettingsActivity.class).setup().get());
		ListView choices = clickRow(lv, NUSAH);
		// With nothing stored, the first nusah is preselected.
		assertEquals(0, choices.getCheckedItemPosition());
		String second = choices.getAdapter().getItem(1).toString();

		choose(choices, 1);

		assertEquals(second, subText(lv, NUSAH));
		// The stored nusah has to equal the second entry of a fresh parse; the comparison uses
		// equals, not identity.
		assertEquals(new NusahXmlParser(context).parseNusahim().get(1), new NusahMemory(context).getNusah());
		// The stored nusah, parsed again, is found in the list by value.
		assertEquals(1, clickRow(lv, NUSAH).getCheckedItemPosition());
	}

	@Test
	public void languageDialogListsBothWithCurrentSelected() {
		new LangMemory(context).setLang(Lang.ENGLISH);
		ListView lv = listOf(Robolectric.buildActivity(SettingsActivity.class).setup().get());
		// The row shows the stored language by its own name.
		assertEquals("English", subText(lv, LANGUAGE));

		ListView choices = clickRow(lv, LANGUAGE);
		assertEquals(2, choices.getCount());
		assertEquals("עברית", choices.getAdapter().getItem(0).toString());
		assertEquals("English", choices.getAdapter().getItem(1).toString());
		// The stored English is preselected at position 1.
		assertEquals(1, choices.getCheckedItemPosition());

		// A choice only asks; cancelling keeps the language.
		choose(choices, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Lang.ENGLISH, new LangMemory(context).getLang());
	}

	@Test
	public void resetBringsEverySettingBackToDefault() {
		new LangMemory(context).setLang(Lang.ENGLISH);
		// Every setting is moved off its default first, so the reset has something to undo and
		// store in each row.
		new NusahMemory(context).setNuash(new NusahXmlParser(context).parseNusahim().get(1));
		MemorySettings ms = new MemorySettings(context);
		ms.setSaveNigthMode(true);
		ms.setTextSize(26);
		ms.setSaveAlignText(true);
		ms.setHideMenuWhenScroll(true);
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView lv = listOf(activity);

		shadowOf(activity).clickMenuItem(R.id.item_resetSettings);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestTasks.finish();

		// The rows are read after the reset without rebuilding the activity, so the list has to
		// show the new values by itself.
		assertEquals(Lang.HEBREW.getName(), subText(lv, LANGUAGE));
		assertEquals(new NusahXmlParser(context).parseNusahim().get(0).getName(), subText(lv, NUSAH));
		assertFalse(ms.getSaveNigthMode());
		// 18 is the default text size that the reset stores.
		assertEquals(18, ms.getTextSize());
		assertFalse(ms.getSaveAlignText());
		assertFalse(ms.getHideMenuWhenScroll());
		assertEquals(activity.getString(R.string.reset_settings_successfully), ShadowToast.getTextOfLatestToast());
	}
}
