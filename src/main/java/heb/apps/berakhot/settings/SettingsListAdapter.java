/*
 * Draws settings rows from ListItem objects into a layout with a main text, a subtitle and an
 * optional checkbox. The list given to the constructor is kept by reference, so callers can edit
 * items and then call notifyDataSetChanged. A second list keeps one ViewHolder per position. Empty
 * holders are added by the constructor and by add, and getView replaces the entry with the holder
 * of the row it just drew. So getHolder returns real widgets only after that row has been shown.
 */
package heb.apps.berakhot.settings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import heb.apps.berakhot.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsListAdapter extends ArrayAdapter<ListItem> {
	private List<ListItem> listItems = new ArrayList<ListItem>();
	/**
	 * This list must stay the same length as listItems; add, remove and clear change both lists
	 * together.
	 */
	private ArrayList<ViewHolder> holders = new ArrayList<ViewHolder>();
	private Context context;

	public SettingsListAdapter(Context context, int textViewResourceId,
			ArrayList<ListItem> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.listItems = objects;
		holders = new ArrayList<ViewHolder>();
		for (int i = 0; i < objects.size(); i++) {
			holders.add(new ViewHolder());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		// A recycled row reuses the holder stored in its tag instead of finding its views again.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_item_settings, null);
			holder = new ViewHolder();
			holder.tv_mainText = (TextView) row
					.findViewById(R.id.textView_mainText);
			holder.tv_subText = (TextView) row
					.findViewById(R.id.textView_subText);
			holder.cb = (CheckBox) row.findViewById(R.id.checkBox_settings);
			holder.rl = (RelativeLayout) row
					.findViewById(R.id.relativeLayout_main);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		ListItem listItem = listItems.get(position);
		holder.setEnabled(listItem.isEnabled());
		holder.tv_mainText.setText(listItem.getMainText());
		holder.tv_subText.setText(listItem.getSubText());
		holders.set(position, holder);
		// Checkbox rows show their selected state in a box that cannot be clicked. Other rows hide
		// the box, so a recycled row never keeps an old checkbox.
		if (ListItemCheckBox.isThisClass(listItem)) {
			holder.cb.setChecked(((ListItemCheckBox) listItem).isSelected());
            holder.cb.setClickable(false);
			holder.cb.setVisibility(View.VISIBLE);
		} else {
			holder.cb.setVisibility(View.GONE);
		}
		return row;
	}

	@Override
	public void add(ListItem li) {
		holders.add(new ViewHolder());
		listItems.add(li);
	}

	@Override
	public ListItem getItem(int position) {
		return listItems.get(position);
	}

	public ViewHolder getHolder(int position) {
		return holders.get(position);
	}

	@Override
	public void remove(ListItem li) {
		// The index is found first so that the matching holder is removed too. An item that is not
		// in the list is ignored.
		int index = listItems.indexOf(li);
		if (index != -1) {
			holders.remove(index);
			listItems.remove(index);
		}
	}

	@Override
	public void clear() {
		holders.clear();
		listItems.clear();
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	public static class ViewHolder {
		public TextView tv_mainText, tv_subText;
		public CheckBox cb;
		public RelativeLayout rl;

		/**
		 * Requires rl and both text views to be set, as they are in holders filled by getView; the
		 * empty holders have none. A disabled row gets the disabled colour on both texts and a
		 * disabled layout.
		 */
		public void setEnabled(boolean enabled) {
			Context context = rl.getContext();
			if (cb != null) {
				cb.setEnabled(enabled);
			}
			if (enabled) {
				rl.setEnabled(true);
				tv_mainText.setTextColor(ContextCompat.getColor(context,
						R.color.setting_main_text));
				tv_subText.setTextColor(ContextCompat.getColor(context,
						R.color.setting_sub_text));
			} else {
				tv_mainText.setTextColor(ContextCompat.getColor(context,
						R.color.setting_text_disable));
				tv_subText.setTextColor(ContextCompat.getColor(context,
						R.color.setting_text_disable));
				rl.setEnabled(false);

			}
		}
	}
}
