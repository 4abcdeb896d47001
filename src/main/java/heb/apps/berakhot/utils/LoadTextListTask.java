package heb.apps.berakhot.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.berakhot.settings.AssetFont;
import heb.apps.widget.ScrollTextView;

/** This class helps to load a bulk of texts and attache them to ScrollTextView<strong><U>asyn</U></strong> way.
 *
 */
public class LoadTextListTask  extends AsyncTask<String[],Void,CharSequence[]>{

    /**
     * Interferce used as listener when the loading of the text list content is finishing.
     */
    public static interface OnFinishListener{
        /** the time the loading of the text list content is finishing.
         *
         */
        public void onFinish();
    }

    /**
     * The context is used in doInBackground for settings, font and sp conversion, so it must be
     * set before execute.
     */
    private Context context;
    private ScrollTextView stv;
    private AlertDialog dialog =null;
    private OnFinishListener ofl;

    /** Load the text list (*asyn* way) and attache it to the ScrolleTextView.
     *
     * @param context the Context Object holing this file User Interface (not the ScrollTextView).
     * @param stv the ScrollTextView to attache the list.
     * @param texts the texts to exposed in the ScrollTextView.
     */
    public void asycLoadTextList(Context context, ScrollTextView stv, String[] texts){
        this.context = context;
        this.stv = stv;

        execute(texts);
    }

    /** Load the text list (*asyn* way) and attache it to the ScrolleTextView.
     *
     * A *Dialog* will be shown and indicate that the loading process have done in background.
     *
     * @param context the Context Object holing this file User Interface (not the ScrollTextView).
     * @param stv the ScrollTextView to attache the list.
     * @param texts the texts to exposed in the ScrollTextView.
     */
    public void asycLoadTextListWithDialog(Context context, ScrollTextView stv, String[] texts){
        this.context = context;
        this.stv = stv;

        //creates the ProgressBar:
        ProgressBar pb = new ProgressBar(context);

        // creates AlertDialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.load);
        dialogBuilder.setView(pb);
        dialogBuilder.setCancelable(false);

        //creates the dialog holding the ProgressBar and shows it:
        dialog = dialogBuilder.create();
        dialog.show();

        // An AsyncTask instance runs only once, so each load needs a new LoadTextListTask.
        execute(texts);
    }

    @Override
    protected CharSequence[] doInBackground(String[]... params) {

        String[] texts = params[0];
        // The result array matches the input by index. An empty input gives an empty result.
        CharSequence[] arrayTexts = new CharSequence[texts.length];

        //get Memory Settings:
        MemorySettings ms = new MemorySettings(context);

        //CREATE rich texts:
        //Get Text Typeface:
        Typeface tf = AssetFont.getFont(context, ms.getFont());
        //Get Text Size:
        int textSize = ms.getTextSize();
        //Get Text Color:
        boolean nightMode = ms.getSaveNigthMode();
        int textColor;
        // Night mode gives white text, and any other mode gives black.
        if (nightMode){
            textColor = Color.WHITE;
        }
        else{
            textColor = Color.BLACK;
        }

        for (int i=0;i<arrayTexts.length;i++){
            // Bold spans from the bracket markup are created first. The typeface, size and color
            // spans then each cover the whole text, from 0 to its length.
            SpannableStringBuilder text = TextBuilder.buildRichText(texts[i]);
            //Set Text Typeface:
            TextBuilder.putTextTypeface(text, tf);
            //Set text Size:
            TextBuilder.putTextSize(context, text, textSize);
            //Set Text Color:
            TextBuilder.putTextColor(text, textColor);

            arrayTexts[i] = text;
        }

        return arrayTexts;
    }

    @Override
    protected void onPostExecute(CharSequence[] result) {
        //Attach text to the ScolleTextView:
        stv.setTexts(result);

        //notify listener that the task running in background is over (on success or failure)
        if (ofl!=null) ofl.onFinish();

        // The dialog is cancelled only after the listener returns, so it is still shown during
        // onFinish.
        if (dialog!= null) dialog.cancel();

        super.onPostExecute(result);
    }

    /** set a listener to notify after the List text content will be loaded and attached to the ScrollTextView.
     *
     * @param ofl the listener to notify after the List text content will be loaded and attached to the ScrollTextView.
     */
    public void setOnFinishListener(OnFinishListener ofl){
        this.ofl = ofl;
    }
}
