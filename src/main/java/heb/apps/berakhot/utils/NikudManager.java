package heb.apps.berakhot.utils;

/** This class supports manipulation on the Nikud in the text.
 *
 */
public class NikudManager {


    /** removes Nikud from the text (if exists).
     *
     * @param text the text to remvoe the Nikud from.
     * @return the text but without a Nikud.
     */
    public static String removeNikud(String text){
        // This removes every char from U+0591 to U+05C7. Hebrew letters start at U+05D0, so they
        // are kept.
        String tempText =  text.replaceAll("[\u0591-\u05c7]","");
        return tempText;
    }
}
