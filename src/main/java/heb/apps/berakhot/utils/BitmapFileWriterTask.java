package heb.apps.berakhot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import heb.apps.berakhot.R;

import java.io.File;
import java.io.FileOutputStream;

/** This class used to write a Bitmap to a file <strong><U>asyn</U></strong> way.
 *
 */
public class BitmapFileWriterTask extends AsyncTask<Bitmap,Void,File>{

    /**
     * Interferce used as listener when the writing of the Bitmap over is finishing.
     */
    public static interface OnFinishListener{
        /** the time the writing of the Bitmap over is finishing.
         *
         */
        public void onFinish(File file);
    }

    /**
     * The dialog stays null unless asycWriteBitmapToFileWithDialog is used, which is why
     * onPostExecute checks it.
     */
    private AlertDialog dialog =null;
    private String filePath;
    private OnFinishListener ofl;

    /** Writes the input Bitmap to a file with in input path.
     *
     * @param bitmap the Bitmap object to be write to the file.
     * @param filePath the file path.
     */
    public void asycWriteBitmapToFile(Bitmap bitmap, String filePath){
        // The path is stored before execute because doInBackground reads it. Each instance can be
        // executed only once.
        this.filePath = filePath;
        execute(bitmap);
    }

    /** Writes the input Bitmap to a file with in input path.
     *
     * A dialog will be shown, indicated that the writing process is running.
     *
     * @param context the Context Object holing this file User Interface.
     * @param bitmap the Bitmap object to be write to the file.
     * @param filePath the file path.
     */
    public void asycWriteBitmapToFileWithDialog(Context context, Bitmap bitmap, String filePath){
        this.filePath = filePath;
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
        execute(bitmap);

    }

    @Override
    protected File doInBackground(Bitmap... params) {
        // The File object is made before the stream is opened. A failed write returns null.
        File file = null;
        Bitmap bitmap = params[0];
        try{
            file = new File(filePath);

            FileOutputStream fOut = new FileOutputStream(file);
            try{
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            finally{
                fOut.close();
            }
            // Passing false for ownerOnly makes the file readable by everyone, not only this app.
            file.setReadable(true, false);
        }
        catch (Exception e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    @Override
    protected void onPostExecute(File file) {

        //notify Listener that the writing over (on success or failure):
        if (ofl!=null){
            // The listener runs before the dialog is cancelled, so the dialog is still showing
            // during onFinish.
            ofl.onFinish(file);
        }

        if (dialog!=null)dialog.cancel();

        super.onPostExecute(file);
    }

    /** set a listener to notify when the writing of the Bitmap is over.
     *
     * @param ofl the listener to notify when the writing of the Bitmap is over.
     */
    public void setOnFinishListener(OnFinishListener ofl){
        this.ofl = ofl;
    }
}
