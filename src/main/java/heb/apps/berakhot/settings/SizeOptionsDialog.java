/*
 * Builds a single-choice dialog for picking a text size, where each option's name is drawn at the
 * size it stands for. Callers pass the sizes and, if they wish, the index to preselect, set an
 * OnSizeSelectListener, then create and show the dialog. A tap reports the chosen Size and closes
 * the dialog.
 */
package heb.apps.berakhot.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import heb.apps.berakhot.R;

public class SizeOptionsDialog 
extends AlertDialog.Builder 
{
	private OnSizeSelectListener onSizeSelectListener;
	public interface OnSizeSelectListener{
		public void onSizeSelected(Size size);
	}
	public SizeOptionsDialog(Context context, Size[] sizes) {
		super(context);
		onSizeSelectListener = null;
		// Without an index, the first size is preselected.
		init(sizes, 0);
	}
	
	
	public SizeOptionsDialog(Context context, final Size[] sizes, int selectedSizeIndex) {
		super(context);
		onSizeSelectListener = null;
		init(sizes, selectedSizeIndex);
	}
	private void init(final Size[] sizes, int selectedSizeIndex){
		setTitle(R.string.text_size);
		setIcon(R.drawable.ic_hebrew_text_size);
		Spannable[] sizesSpn = new Spannable[sizes.length];
		for (int i = 0; i < sizesSpn.length; i++) {
			Size size = sizes[i];
			sizesSpn[i] = new SpannableString(size.getName());
			// AbsoluteSizeSpan with dip set to true reads getSize() as density-independent pixels.
			// For example, a size of 20 draws its name at 20dp on any screen.
			sizesSpn[i].setSpan(new AbsoluteSizeSpan(size.getSize(),true), 0, size.getName().length(), 0);
		}
		
		// The preselected option is also made bold. selectedSizeIndex must be a valid index, so an
		// empty array or an index out of range throws here.
		sizesSpn[selectedSizeIndex].setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, sizes[selectedSizeIndex].getName().length(), 0);
		setSingleChoiceItems(sizesSpn, selectedSizeIndex, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without a listener, a tap still closes the dialog.
				if (onSizeSelectListener != null){
					Size selectedSize = sizes[which];
					onSizeSelectListener.onSizeSelected(selectedSize);
				}
				dialog.dismiss();
			}
		});
	}
	public void setOnSizeSelectListener(OnSizeSelectListener onSizeSelectListener) {
		this.onSizeSelectListener = onSizeSelectListener;
	}
	
}
