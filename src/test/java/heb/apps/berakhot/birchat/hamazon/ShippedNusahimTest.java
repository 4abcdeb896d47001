/*
 * For each app language, reads the nusahim list and then each nusah's part file. The names of the
 * parts that are not always shown must equal the holiday part strings in that language. Each nusah
 * must also have more than one always-shown part.
 */
package heb.apps.berakhot.birchat.hamazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;
import heb.apps.language.LangMemory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShippedNusahimTest {
	private static final int[] HOLIDAY_PART_NAMES = { R.string.al_hanisim_purim_part_name,
			R.string.al_hanisinim_hanuca_part_name, R.string.yaale_veyavo_rosh_hodesh_part_name,
			R.string.yaale_veyavo_succot_part_name, R.string.yaale_veyavo_pesah_part_name,
			R.string.tossefet_rosh_hodesh_part_name, R.string.tossefet_succot_part_name,
			R.string.tossefet_pesah_part_name };

	/** The builder shows a holiday part only when its name equals the string of the app's language. */
	@Test
	public void everyNusahNamesItsHolidayPartsAsTheBuilderCompares() {
		Application app = RuntimeEnvironment.getApplication();
		for (Lang lang : Lang.values()) {
			// Stored before parsing, so this pass reads the nusahim under this language.
			new LangMemory(app).setLang(lang);
			Configuration config = new Configuration(app.getResources().getConfiguration());
			// Hebrew languages map to the iw locale code and the others to English. The expected
			// strings come from this configured context, while app keeps its own locale.
			config.setLocale(new Locale(lang.isHebrew() ? "iw" : "en"));
			Context langContext = app.createConfigurationContext(config);
			Set<String> holidayNames = new HashSet<String>();
			for (int id : HOLIDAY_PART_NAMES) {
				holidayNames.add(langContext.getString(id));
			}

			ArrayList<Nusah> nusahim = new NusahXmlParser(app).parseNusahim();
			assertTrue(nusahim.size() >= 2);
			for (Nusah nusah : nusahim) {
				Set<String> partNames = new HashSet<String>();
				int always = 0;
				for (BirchatHamazonPart part : new BirchatHamazonXmlParser(app, nusah.getFileName())
						.parseBirchatHamazonData().getParts()) {
					// Always-shown parts are only counted; every other part must be a holiday
					// part.
					if (part.isShowAlways()) {
						always++;
					} else {
						partNames.add(part.getName());
					}
				}
				// Set equality means every holiday name appears in this nusah and no other
				// conditional part exists. The file name labels any failure.
				assertEquals(nusah.getFileName(), holidayNames, partNames);
				assertTrue(always > 1);
			}
		}
	}
}
