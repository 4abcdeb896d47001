/*
 * Binds GiftItem rows to list_item_gift views, showing each gift's name and count label. The
 * adapter keeps its own reference to the item list and a parallel list of ViewHolder objects, one
 * per item. add, remove and clear change both lists together, so an index means the same item in
 * each. getView reuses a recycled row's holder through the view tag and records which holder is
 * bound to each position.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import heb.apps.berakhot.R;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends ArrayAdapter<GiftItem> {

	private Context context;
	private List<GiftItem> listItems;
	private ArrayList<ViewHolder> holders = new ArrayList<ViewHolder>();

	public static class ViewHolder {
		public TextView tv_giftName;
		public TextView tv_numOfGifts;
	}

	public GiftListAdapter(Context context, int textViewResourceId,
			ArrayList<GiftItem> listItems) {
		super(context, textViewResourceId, listItems);
		this.context = context;
		this.listItems = listItems;
		holders = new ArrayList<ViewHolder>();

		// One placeholder holder is added per initial item, so holders.set in getView has a slot
		// for every position.
		for (int i = 0; i < listItems.size(); i++) {
			holders.add(new ViewHolder());}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// getting the view from list_item_gift and fetching the references
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.list_item_gift, null);

			holder = new ViewHolder();
			
			holder.tv_giftName = (TextView) convertView.findViewById(R.id.textView_giftName);
			holder.tv_numOfGifts = (TextView) convertView.findViewById(R.id.textView_numOfGift);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		GiftItem giftItem = listItems.get(position);
		holder.tv_giftName.setText(giftItem.getGiftName());
		holder.tv_numOfGifts.setText(giftItem.getNumOfGiftText());

		// getHolder returns whichever holder was last bound at this position, or the empty
		// placeholder if the row has not been drawn yet.
		holders.set(position, holder);

		return convertView;
	}
	
	@Override
	public void add(GiftItem gi) {
		holders.add(new ViewHolder());
		this.listItems.add(gi);
	}

	@Override
	public GiftItem getItem(int position) {
		return this.listItems.get(position);
	}

	public ViewHolder getHolder(int position) {
		return this.holders.get(position);
	}

	@Override
	public void remove(GiftItem gi) {
		// indexOf compares with equals, which GiftItem does not override, so only the same
		// instance matches. An absent item leaves both lists unchanged.
		final int index = this.listItems.indexOf(gi);
		if (index != -1) {
			this.holders.remove(index);
			this.listItems.remove(index);
		}
	}

	@Override
	public void clear() {
		this.holders.clear();
		this.listItems.clear();
	}
	
	@Override
	public int getCount() {
		return this.listItems.size();
	}
}
