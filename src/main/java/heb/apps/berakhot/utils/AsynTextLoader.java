package heb.apps.berakhot.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ProgressBar;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.io.TextFileReader;

/**
 * A class that able load the a cahrSequence out of the UI thread.
 *
 */
public class AsynTextLoader extends AsyncTask<String,Void,CharSequence>{

    /**
     * Interferce used as listener when the loading of the CharSequence is finishing.
     */
    public static interface OnFinishListener{
        /** the time the loading of the CharSequence is finishing.
         *
         */
        public void onFinish();
    }

    public static enum TextType{
        ASSET_FILE ,
        TEXT
    }

    /**
     * The default is TEXT, so a task started by loadAsynText treats its argument as the text
     * itself.
     */
    private TextType textType = TextType.TEXT;
    private TextView tv;
    private boolean showNikud;
    private AlertDialog dialog;
    private OnFinishListener ofl;

    /** set a listener to notify after the CharSequence will be loaded and expose to the TextView.
     *
     * @param ofl the listener to notify after the CharSequence will be loaded and expose to the TextView.
     */
    public void setOnFinishListener(OnFinishListener ofl){
        this.ofl = ofl;
    }

    /** starts to load the text in an assets file into the textView. The calling thread will be free,
     * and Will be notified when the CharSequence will be exposed to the TextView when it is ready.
     *
     * @param activity the activity that call this function.
     * @param tv The textView to load the Text on.
     * @param textPath the Asset text file path (relative to assets folder/directory)
     * @param showNikud TRUE if to show Nikud in the loade text, else FALSE is not.
     */
    public void loadAsynTextPath(Activity activity, TextView tv,String textPath, boolean showNikud){
        // This must be set before loadAsynText, because that call starts the task that reads
        // textType.
        textType = TextType.ASSET_FILE;
        loadAsynText(activity, tv, textPath, showNikud);
    }

    /** load the text into the textView in a *Asyn* way out of the UI thread.
     * A <code>Dialog</code> will be shown during this process.
     * When the CharSequence have created asyn, the Text will be set to the textView object.
     *
     * After the text have set to the textView so will be updated as performed by AsyncTask thread.
     *
     * @param activity the activity that call this function.
     * @param tv the TextView object to set the text on in <strong><U>Asyn</U></strong> way.
     * @param text the Text itself.
     * @param showNikud TRUE if to show Nikud in the loade text, else FALSE is not.
     */
    public void loadAsynText(Activity activity, TextView tv, String text, boolean showNikud){

        // These fields are set before execute because doInBackground reads them off the UI thread.
        this.tv = tv;
        this.showNikud = showNikud;

        //creates the ProgressBar:
        ProgressBar pb = new ProgressBar(activity);

        // creates AlertDialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.load);
        dialogBuilder.setView(pb);
        // The dialog cannot be dismissed by the user. It stays until the posted runnable in
        // onPostExecute cancels it.
        dialogBuilder.setCancelable(false);

        //creates the dialog holding the ProgressBar and shows it:
        dialog = dialogBuilder.create();
        dialog.show();

        //execute the Task:
        execute(text);

    }

    @Override
    protected CharSequence doInBackground(String... params) {
        Spanned text;

        String textStr = params[0];

        //handles Asset trxt file:
        if (textType == TextType.ASSET_FILE){
            String fileName = textStr;
            // The extension is whatever follows the last dot, so "dir/a.txt" gives "txt". With no
            // dot, lastIndexOf returns -1 and the whole name is used.
            String fileType = fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());

            textStr = TextFileReader.readAssetFile(tv.getContext(), fileName);
                // Only ".txt" assets get bracket markup turned into bold. Any other asset is plain
                // text, with "[" and "]" kept as they are.
                if (fileType.equals("txt")){
                    //REMOVE Nikud:
                    if (!showNikud) textStr = NikudManager.removeNikud(textStr);

                    text = TextBuilder.buildRichText(textStr); //RICH text! YAY!
                }
                else{
                    //REMOVE Nikud:
                    if (!showNikud){
                        textStr = NikudManager.removeNikud(textStr);
                    }

                    //Regular text:
                    text = new SpannableStringBuilder(textStr);
                }
        }

        // handles regular CharSequence:
        else{
            //REMOVE Nikud:
            if (!showNikud){
                textStr = NikudManager.removeNikud(textStr);
            }

            // A plain string is always parsed for bracket markup. Nikud is stripped first, so the
            // markup is built on the final characters.
            text = TextBuilder.buildRichText(textStr); //RICH text! YAY!
        }

        return text;
    }

    @Override
    protected void onPostExecute(final CharSequence text) {

        //Adds the the text to  textview (must be thread safe):
        tv.post(new Runnable() {
            @Override
            public void run() {
                tv.setText(text);
                if (dialog!=null)dialog.cancel();
                if (ofl!=null)ofl.onFinish();
            }
        });

        super.onPostExecute(text);
    }
}
