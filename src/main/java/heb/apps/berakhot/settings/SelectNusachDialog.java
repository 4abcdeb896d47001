/*
 * Builds a dialog that lists the given nusahim by name, with the row at the given index checked.
 * Tapping a row hands the matching Nusah to the listener, if one is set, and closes the dialog;
 * the caller builds it with create() and shows it.
 */
package heb.apps.berakhot.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import heb.apps.berakhot.R;
import heb.apps.berakhot.birchat.hamazon.Nusah;

/**
 * Single-choice dialog of the nusahim, each shown by its name.
 */
public class SelectNusachDialog extends AlertDialog.Builder {
	private OnNusahSelectListener onNusahSelectListener = null;

	public interface OnNusahSelectListener {
		public void onNusahSelected(Nusah nusah);
	}

	/**
	 * selectedNusahIndex must be within 0 to nusahs.length - 1.
	 */
	public SelectNusachDialog(Context context, final Nusah[] nusahs, int selectedNusahIndex) {
		super(context);
		setTitle(R.string.nusah);
		// names keeps the order of nusahs, so the index a click reports picks the same nusah: for
		// example, which 1 hands on nusahs[1].
		String[] names = new String[nusahs.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = nusahs[i].getName();
		}
		setSingleChoiceItems(names, selectedNusahIndex, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onNusahSelectListener != null) {
					onNusahSelectListener.onNusahSelected(nusahs[which]);
				}
				dialog.dismiss();
			}
		});
	}

	public void setOnNusachSelectListener(OnNusahSelectListener onNusahSelectListener) {
		this.onNusahSelectListener = onNusahSelectListener;
	}
}
