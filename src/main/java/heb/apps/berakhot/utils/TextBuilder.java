package heb.apps.berakhot.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import heb.apps.graphics.CustomTypefaceSpan;
import heb.apps.util.UnitConverter;

/** This class helps to create rich text.
 *
 */
public class TextBuilder {

    private static final String START_RICH_TEXT = "[";
    private static final String END_RICH_TEXT = "]";

    /** Builds from the input text and create a rich {@link SpannableStringBuilder} out of it.
     * WARNING: if there aren't *symmetric* numbers of "[" and "]" there WILL BE a little problem.
     *
     * @param text regular String with square brackets "[]" for marking bold word (or words).
     * @return the built {@link SpannableStringBuilder} with bold some words as "[]" pointed .
     */
    public static SpannableStringBuilder buildRichText(String text){
        // Square brackets never reach the output. For example, "a[b]c" yields the characters
        // "abc".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String myText = text;
        boolean done = false;
        while (!done){
            // A "[" is used only when it comes before the next "]". With no "]" at all, indexOf
            // returns -1, so a lone "[" stays in the text.
            if ((myText.indexOf(START_RICH_TEXT)>=0 ) && (myText.indexOf(START_RICH_TEXT)<myText.indexOf(END_RICH_TEXT))){
                int nIndex = myText.indexOf(START_RICH_TEXT);
                    String normalText = myText.substring(0,nIndex);
                    builder.append(normalText);
                    // The "[" itself is dropped, and scanning continues after it.
                    myText = myText.substring(nIndex+1);
            }
            else if ((myText.indexOf(END_RICH_TEXT)>=0 )) {
                int bIndex = myText.indexOf(END_RICH_TEXT);
                String boldText = myText.substring(0,bIndex);
                builder.append(boldText);
                myText = myText.substring(bIndex+1);
                int start = builder.length()-bIndex;
                int end = builder.length();
                // The span is skipped when start would fall before the beginning of the builder.
                if (start >=0 && end>start){
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                }

            }
            else{
                //clear "]" if exist:
                if (myText.contains(END_RICH_TEXT)){
                    myText = myText.replace(END_RICH_TEXT , "");
                }
                builder.append(myText);
                done = true;
            }
        }

        return builder;
    }

    /** changes the size of the whole text, given in sp units.
     *
     * @param context the context that hold this SpannableStringBUilder.
     * @param text the text which the size of the text will be change on.
     * @param textSize the text new size.
     */
    public static void putTextSize(Context context, SpannableStringBuilder text, int textSize){
        //change Text Size:
        int pixels = UnitConverter.convertSpToPixels(context, textSize);
        // AbsoluteSizeSpan(int) takes pixels, so the sp size is converted using this context
        // first. The span covers the text as it is now.
        text.setSpan(new AbsoluteSizeSpan(pixels), 0, text.length(), 0);
    }

    /** Sets the Typeface (Font) of the whole text.
     *
     * @param text the text which the Typeface will be change on.
     * @param typeface the text new Typeface instance.
     */
    public static void putTextTypeface(SpannableStringBuilder text, Typeface typeface){
        //change Typeface:
        text.setSpan(new CustomTypefaceSpan("", typeface), 0, text.length(), 0);
    }

    /** sets the text color of the whole text.
     *
     * @param text the Builder of the text to sets its Color.
     * @param textColor the new text color.
     */
    public static void putTextColor(SpannableStringBuilder text, int textColor){
        //change Text Color:
        text.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 0);
    }
}
