/*
 * Shows a row of identical life icons inside the inflated life_view layout. A change to the count,
 * the image or the size rebuilds every ImageView from scratch through updateImages, so the setters
 * may be called in any order. Each new icon uses the current bitmap, scaled only when both target
 * dimensions have been set.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import heb.apps.berakhot.R;

public class LifeView extends RelativeLayout {
	private int numOfLife;
	private int imageW;
	private int imageH;
	private Bitmap lifeImageBitmap;
	private LinearLayout ll_main;
	
	public LifeView(Context context) {
		super(context);
		init(context, null);
	}

	public LifeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Both constructors call this method. A value of -1 in imageW and imageH means no target size,
	 * and a count of 0 shows no icons until setNumOfLife is called.
	 */
	public void init(Context context, AttributeSet attrs) {
		inflate(context, R.layout.life_view, this);
		
		numOfLife = 0;
		lifeImageBitmap = null;
		imageW = -1;
		imageH = -1;
		ll_main = (LinearLayout) findViewById(R.id.linearLayout_main);
	}

	public Bitmap getLifeImageBitmap() {
		return lifeImageBitmap;
	}

	public void setLifeImageRes(int lifeImageRes) {
		this.lifeImageBitmap = BitmapFactory.decodeResource(getResources(), lifeImageRes);
		
		updateImages();
	}

	public void setLifeImageBitmap(Bitmap lifeImageBitmap) {
		this.lifeImageBitmap = lifeImageBitmap;
		
		updateImages();
	}
	
	private void updateImages()
	{
		ll_main.removeAllViews();
		
		for (int i = 0; i < numOfLife; i++) {
			addLifeView();
		}
	}
	
	public int getNumOfLife() {
		return numOfLife;
	}

	public void setNumOfLife(int numOfLife) {
		this.numOfLife = numOfLife;
		// A negative count is still stored and only logged with a stack trace; the loop in
		// updateImages then adds no icons.
		if (numOfLife < 0)
			try {
				throw new Exception("Number of life = " + numOfLife + 
						": number of life must be bigger that 0");
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		updateImages();
	}
	
	public void setImageSize(int dstWidth, int dstHeight) {
		imageH = dstHeight;
		imageW = dstWidth;
		
		updateImages();
	}
	
	/**
	 * Returns the icon at that index in the row, or null from getChildAt when the index is out of
	 * range.
	 */
	public ImageView getLifeView(int position) {
		ImageView iv_life = (ImageView)ll_main.getChildAt(position);
		return iv_life;
	}

	private void addLifeView() {
		ImageView iv = new ImageView(getContext());
		// Without a bitmap the ImageView is still added empty, so the child count always equals
		// numOfLife.
		if (lifeImageBitmap != null)
		{
			Bitmap bm;
			
			// If either dimension is still -1, the original bitmap is shared. Otherwise each icon
			// gets its own scaled copy, so setImageSize(40, 40) with three lives creates three
			// unfiltered 40x40 bitmaps.
			if (imageH == -1 || imageW == -1)
				bm = lifeImageBitmap;
			else
				bm = Bitmap.createScaledBitmap(lifeImageBitmap, imageW, imageH, false);
			
			iv.setImageBitmap(bm);
		}
	
		ll_main.addView(iv);
	}
}
