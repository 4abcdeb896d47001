package heb.apps.berakhot.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NikudManagerTest {

	@Test
	public void removesEveryMarkFromU0591ToU05C7AndKeepsLetters() {
		// U+0591 (etnahta) and U+05C7 (qamats qatan) are the range's ends; alef (U+05D0) and tav
		// (U+05EA) are the letters' ends.
		assertEquals("אבת ab.", NikudManager.removeNikud("\u0591אָבּ\u05C7ת ab."));
	}
}
