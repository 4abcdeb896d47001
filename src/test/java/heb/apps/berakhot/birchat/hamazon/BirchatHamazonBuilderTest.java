/*
 * Builds Birchat Hamazon for the stored default nusah at fixed Jerusalem times. It compares the
 * holiday part titles found in the result with those expected for each date. setUp applies the app
 * language to the resources before reading the nusah. This keeps the expected strings and the
 * built titles in the same language.
 */
package heb.apps.berakhot.birchat.hamazon;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.NusahMemory;
import heb.apps.language.LangManager;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Holiday parts of the default nusah appear only on their dates, in Jerusalem time.
 */
@RunWith(RobolectricTestRunner.class)
public class BirchatHamazonBuilderTest {
	/**
	 * Only these parts are checked; any other part in the result is ignored.
	 */
	private static final int[] HOLIDAY_PARTS = { R.string.al_hanisim_purim_part_name,
			R.string.al_hanisinim_hanuca_part_name, R.string.yaale_veyavo_rosh_hodesh_part_name,
			R.string.yaale_veyavo_succot_part_name, R.string.yaale_veyavo_pesah_part_name,
			R.string.tossefet_rosh_hodesh_part_name, R.string.tossefet_succot_part_name,
			R.string.tossefet_pesah_part_name };

	private Context context;
	private Nusah nusah;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Must run before any getString call, so the expected titles come from the same language
		// the builder uses.
		new LangManager(context).updateResources();
		nusah = new NusahMemory(context).getNusah();
	}

	@Test
	public void holidayPartsAppearOnlyOnTheirDates() throws Exception {
		// Noon keeps each check clear of the sunset boundary, so the date is judged as its own
		// day. An ordinary day shows no holiday part.
		assertHolidayParts("2025-06-18 12:00");
		assertHolidayParts("2025-03-14 12:00", R.string.al_hanisim_purim_part_name);
		assertHolidayParts("2025-12-15 12:00", R.string.al_hanisinim_hanuca_part_name);
		// Rosh Hodesh adds both its ya'ale veyavo part and its tosefet part; the festival dates
		// below do the same with their own parts.
		assertHolidayParts("2025-01-30 12:00", R.string.yaale_veyavo_rosh_hodesh_part_name,
				R.string.tossefet_rosh_hodesh_part_name);
		assertHolidayParts("2025-10-07 12:00", R.string.yaale_veyavo_succot_part_name,
				R.string.tossefet_succot_part_name);
		// Hoshana Rabba is a day of Succot; Pesach Sheni is no holiday for Birchat Hamazon.
		assertHolidayParts("2025-10-13 12:00", R.string.yaale_veyavo_succot_part_name,
				R.string.tossefet_succot_part_name);
		assertHolidayParts("2025-04-15 12:00", R.string.yaale_veyavo_pesah_part_name,
				R.string.tossefet_pesah_part_name);
		assertHolidayParts("2025-05-12 12:00");
	}

	@Test
	public void afterSunsetTheNextDayCounts() throws Exception {
		// At noon on the eve no Purim part shows. At 19:30 Jerusalem time the same date already
		// counts as the next day, which is Purim.
		assertHolidayParts("2025-03-13 12:00");
		assertHolidayParts("2025-03-13 19:30", R.string.al_hanisim_purim_part_name);
	}

	private void assertHolidayParts(String jerusalemTime, int... expected) throws Exception {
		// The time zone is set on the parser, so each string means that wall-clock time in
		// Jerusalem whatever the machine's zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone("Asia/Jerusalem"));
		BirchatHamazonListData bhld = BirchatHamazonBuilder.buildBirchatHamazon(context, nusah,
				format.parse(jerusalemTime));
		// Titles and texts must pair one to one.
		assertEquals(bhld.getTitles().size(), bhld.getTexts().size());
		HashSet<String> shown = new HashSet<String>();
		for (int part : HOLIDAY_PARTS)
			if (bhld.getTitles().contains(context.getString(part)))
				shown.add(context.getString(part));
		HashSet<String> wanted = new HashSet<String>();
		for (int part : expected)
			wanted.add(context.getString(part));
		// Compared as sets, so order and duplicates do not matter. The time string labels any
		// failure.
		assertEquals(jerusalemTime, wanted, shown);
	}
}
