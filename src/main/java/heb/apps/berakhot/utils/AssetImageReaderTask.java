package heb.apps.berakhot.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;

/** This class is used to load an image put in assets folder/directory as Bitmap instance.
 *
 */
public class AssetImageReaderTask extends AsyncTask<String,Void,Bitmap>{

    /**
     * Interferce used as listener when the loading of the image is finishing.
     */
    public static interface OnFinishListener{
        /** the time the loading of the image is finishing.
         *
         */
        public void onFinish(Bitmap bitmap);
    }

    /**
     * Only asyncLoadImage sets iv. If execute is called directly, iv.getContext() throws inside
     * the try, and the result is a null bitmap.
     */
    private ImageView  iv = null;
    private OnFinishListener ofl;

    /** Reads Image from assets folder by its relative path on ("assets") file directory. */
    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bitmap;
        try{
            // Only the first path is used, and any further arguments are ignored.
            String imageAssetPath = params[0]; //get the input assert folder/directory relative path

            //obtain the assets folder:
            Context c = iv.getContext();
            AssetManager am = c.getAssets();

            //obtain the image file:
            InputStream is = am.open(imageAssetPath);
            // decodeStream returns null for data it cannot decode, which gives the same null
            // result as a failed open.
            try{
                bitmap = BitmapFactory.decodeStream(is);
            }
            finally{
                is.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /** Starts reading Image from assets folder by its relative path on ("assets") file directory and
     *  attaches it to the input ImageView.
     *
     * @param iv the ImageView object that should have the  reading  Image from assets folder.
     * @param imageAssetPath the image file relative path on the "assets" file directory.
     */
    public void asyncLoadImage(ImageView iv, String imageAssetPath){
        // The view is stored before execute because doInBackground reads it. An AsyncTask runs
        // only once, so a second call on the same instance throws.
        this.iv = iv;
        execute(imageAssetPath);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

        //attache loaded Bitmap to assigment ImageView:
        if (bitmap!=null) iv.setImageBitmap(bitmap);

        // The listener is called on failure too, with a null bitmap. In that case the ImageView is
        // left unchanged.
        if (ofl!=null)ofl.onFinish(bitmap);
        super.onPostExecute(bitmap);
    }

    /** set the listener to notify when the Reading of the Image is over.
     *
     * @param ofl the listener to notify when the Reading of the Image is over.
     */
    public void setOnFinishListener(OnFinishListener ofl){
        this.ofl = ofl;
    }
}
