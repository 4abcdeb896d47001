/*
 * Checks that MyZmanimCalendar, given a moment in Jerusalem, reports the calendar day that holds
 * it before sunset and the next day after sunset. ZmanimCalendar at the same location finds that
 * sunset, and the test probes one minute on each side of it.
 */
package heb.apps.berakhot.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import com.kosherjava.zmanim.ZmanimCalendar;

public class MyZmanimCalendarTest {
	private static final TimeZone JERUSALEM = TimeZone.getTimeZone("Asia/Jerusalem");

	@Test
	public void theDaySwitchesToTheNextOneOnlyAfterSunset() {
		Calendar noon = Calendar.getInstance(JERUSALEM);
		noon.clear();
		noon.set(2024, Calendar.DECEMBER, 31, 12, 0);
		ZmanimCalendar zc = new ZmanimCalendar(MyZmanimCalendar.JERUSALEM_GEO_LOCATION);
		zc.setCalendar(noon);
		long sunset = zc.getSunset().getTime();

		assertEquals("2024-12-31", dayOf(sunset - 60000));
		// The next day starts at midnight, across a year's end too.
		assertEquals("2025-01-01", dayOf(sunset + 60000));
	}

	private static String dayOf(long millis) {
		Calendar c = new MyZmanimCalendar(MyZmanimCalendar.JERUSALEM_GEO_LOCATION, new Date(millis))
				.getCalendar();
		// Calendar months start at 0, hence the +1.
		return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}
}
