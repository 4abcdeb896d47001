package heb.apps.berakhot.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;
import heb.apps.io.TextFileReader;

/** This class helps to read an Asset text file as String asyncly.
 *
 */
public class ReadAssetTextFileTask extends AsyncTask<String,Void,String>{

    /**
     * Interferce used as listener when the loading of the text file is finishing.
     */
    public static interface OnFinishListener{
        /** the time the loading of the text file is finishing.
         *
         * @param text the String content of the Asset text file.
         */
        public void onFinish(String text);
    }

    private AlertDialog dialog = null;
    /**
     * The context is read in doInBackground, off the UI thread, and it must be set before execute.
     */
    private Context context;
    private OnFinishListener ofl;

    /** Reads the input Asset Text file content (asyn way) and get the String of its content.
     *
     * @param context the Context Object holing this file User Interface.
     * @param assetTextFilePath the Asset text file path (relative to assets folder/directory)
     */
    public void asycReadAssetTextFile(Context context, String assetTextFilePath){
        this.context = context;
        execute(assetTextFilePath);
    }

    /** Reads the input Asset Text file content (asyn way) and get the String of its content. A Dialog will appear indicating
     * about the task.
     *
     * @param context the Context Object holing this file User Interface.
     * @param assetTextFilePath the Asset text file path (relative to assets folder/directory)
     */
    public void asycReadAssetTextFileWithDialog(Context context, String assetTextFilePath){
        this.context = context;
        //creates the ProgressBar:
        ProgressBar pb = new ProgressBar(context);

        // creates AlertDialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.load);
        dialogBuilder.setView(pb);
        // The dialog cannot be dismissed by the user. It stays until onPostExecute cancels it.
        dialogBuilder.setCancelable(false);

        //creates the dialog holding the ProgressBar and shows it:
        dialog = dialogBuilder.create();
        dialog.show();

        // An AsyncTask instance runs only once, so each read needs a new ReadAssetTextFileTask.
        execute(assetTextFilePath);
    }

    @Override
    protected String doInBackground(String... params) {
        // This stays null if reading throws, so the listener receives null on failure.
        String text = null;
        try{
            String assetTextFilePath = params[0];
            text = TextFileReader.readAssetFile(context, assetTextFilePath);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return text;
    }

    /** set a listener to notify after the text tile loaded to the memory of this app.
     *
     * @param ofl the listener to notify after the text tile loaded.
     */
    public void setOnFinishListener(OnFinishListener ofl){
        this.ofl = ofl;
    }

    /** after the text tile of the input Asset File Path was loaded into memory, the listener will be
     * notified already in the UI thread.
     */
    @Override
    protected void onPostExecute(String text) {

        //notify listener that the task running in background is over (on success or failure)
        if (ofl!=null) ofl.onFinish(text);

        // The dialog is cancelled only after the listener returns, so it still shows during
        // onFinish.
        if (dialog!= null) dialog.cancel();

        super.onPostExecute(text);
    }
}
