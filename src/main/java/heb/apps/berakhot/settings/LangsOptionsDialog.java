/*
 * Builds a dialog that lists the given languages by their own names, with the row at the given
 * index checked. Tapping a row hands the matching Lang to the listener, if one is set, and closes
 * the dialog; the caller builds it with create() and shows it.
 */
package heb.apps.berakhot.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import heb.apps.berakhot.R;
import heb.apps.language.Lang;

/**
 * Single-choice dialog of languages, each shown by its own name.
 */
public class LangsOptionsDialog extends AlertDialog.Builder {
	private OnLangSelectListener onLangSelectListener = null;

	public interface OnLangSelectListener {
		public void onLangSelected(Lang lang);
	}

	/**
	 * selectedLangIndex must be within 0 to langs.length - 1.
	 */
	public LangsOptionsDialog(Context context, final Lang[] langs, int selectedLangIndex) {
		super(context);
		setTitle(R.string.language);
		String[] names = new String[langs.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = langs[i].getName();
		}
		setSingleChoiceItems(names, selectedLangIndex, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The field is read at click time, so a listener set after construction still
				// receives the choice.
				if (onLangSelectListener != null) {
					onLangSelectListener.onLangSelected(langs[which]);
				}
				dialog.dismiss();
			}
		});
	}

	public void setOnLangSelectListener(OnLangSelectListener onLangSelectListener) {
		this.onLangSelectListener = onLangSelectListener;
	}
}
