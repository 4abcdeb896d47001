/*
 * Checks the rich text of TextBuilder: square brackets are removed and the text between them is
 * made bold, a lone opening bracket is left as written, and a text size given in sp is put as an
 * absolute pixel-size span over the whole text.
 */
package heb.apps.berakhot.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TextBuilderTest {

	/** The bold parts of the text, joined by "|". */
	private static String boldParts(Spanned text) {
		StringBuilder parts = new StringBuilder();
		// Every span found has to be bold, so any other StyleSpan fails the test instead of being
		// skipped.
		for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
			assertEquals(Typeface.BOLD, span.getStyle());
			if (parts.length() > 0)
				parts.append('|');
			parts.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
		}
		return parts.toString();
	}

	@Test
	public void bracketsAreDroppedAndExactlyTheirTextIsBold() {
		SpannableStringBuilder text = TextBuilder.buildRichText("[א]ב[גד]ה");
		assertEquals("אבגדה", text.toString());
		// For the five-character result, the spans cover 0 to 1 and 2 to 4.
		assertEquals("א|גד", boldParts(text));
	}

	@Test
	public void aLoneOpeningBracketStaysAndEmptyBracketsMakeNoSpan() {
		SpannableStringBuilder lone = TextBuilder.buildRichText("a[b");
		assertEquals("a[b", lone.toString());
		assertEquals("", boldParts(lone));

		SpannableStringBuilder empty = TextBuilder.buildRichText("a[]b");
		assertEquals("ab", empty.toString());
		assertEquals("", boldParts(empty));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void textSizeIsGivenInSpAndSpannedInPixels() {
		SpannableStringBuilder text = new SpannableStringBuilder("abc");
		TextBuilder.putTextSize(RuntimeEnvironment.getApplication(), text, 18);
		AbsoluteSizeSpan size = text.getSpans(0, 3, AbsoluteSizeSpan.class)[0];
		// xhdpi has a density of 2, so 18 sp becomes 36 px at the default font scale.
		assertEquals(36, size.getSize());
		assertEquals(3, text.getSpanEnd(size));
	}
}
