/*
 * Checks that NusahMemory gives ashkenaz when nothing is stored, returns a stored nusah, and falls
 * back when the language changes. Each step uses a new NusahMemory, so values are read back from
 * storage rather than from the instance.
 */
package heb.apps.berakhot.memory;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import heb.apps.berakhot.birchat.hamazon.Nusah;
import heb.apps.berakhot.birchat.hamazon.NusahXmlParser;
import heb.apps.language.Lang;
import heb.apps.language.LangMemory;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NusahMemoryTest {

	@Test
	public void defaultStoredAndOtherLanguageNusah() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<Nusah> nusahim = new NusahXmlParser(context).parseNusahim();
		// With nothing stored, the default for Hebrew is ashkenaz.
		assertEquals("ashkenaz", new NusahMemory(context).getNusah().getFileName());

		// A fresh instance returns the nusah stored by another, so the value lives in shared
		// storage.
		new NusahMemory(context).setNuash(nusahim.get(1));
		assertEquals(nusahim.get(1), new NusahMemory(context).getNusah());

		// The stored Hebrew file is no English nusah: the first English one, not a blank one.
		new LangMemory(context).setLang(Lang.ENGLISH);
		// The English fallback is ashkenaz_en.
		assertEquals("ashkenaz_en", new NusahMemory(context).getNusah().getFileName());
	}
}
