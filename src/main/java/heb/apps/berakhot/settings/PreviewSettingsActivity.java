package heb.apps.berakhot.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.MemorySettings;
import heb.apps.language.LangManager;

import java.util.ArrayList;

/**
 * The display settings the text readers use, as a single ListView. Each choice is stored at once
 * in MemorySettings. Row positions are the ordinals of ListItems, as in SettingsActivity.
 */
public class PreviewSettingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
	/**
	 * The text sizes offered, in sp, with their names. MemorySettings' default 18 must stay among
	 * them.
	 */
	private static final int[] TEXT_SIZES = { 14, 18, 22, 26 };
	private static final int[] TEXT_SIZE_NAMES = { R.string.size_small, R.string.size_normal,
			R.string.size_large, R.string.size_very_large };

	private ListView lv = null;
	private SettingsListAdapter sla = null;
	private ArrayList<ListItem> lis;
	private MemorySettings ms;
	private Size[] sizes;
	private LangManager lm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lm = new LangManager(this);
		// Applied before any getString call, so every row uses the chosen language.
		lm.updateResources();

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.setBackgroundDrawableResource(R.drawable.background);

		ms = new MemorySettings(this);
		sizes = new Size[TEXT_SIZES.length];
		for (int i = 0; i < sizes.length; i++) {
			sizes[i] = new Size(getString(TEXT_SIZE_NAMES[i]), TEXT_SIZES[i]);
		}

		lv = new ListView(this);
		setContentView(lv);
		lis = buildListItems();
		sla = new SettingsListAdapter(this, android.R.layout.simple_list_item_1, lis);
		lv.setAdapter(sla);
		lv.setOnItemClickListener(this);
	}

	/**
	 * Rows are added in ListItems order, each showing the stored value.
	 */
	private ArrayList<ListItem> buildListItems() {
		ArrayList<ListItem> listItems = new ArrayList<ListItem>();
		listItems.add(new ListItemCheckBox(getString(R.string.night_mode),
				getString(R.string.night_mode_discription), ms.getSaveNigthMode()));
		listItems.add(new ListItem(getString(R.string.text_size),
				sizes[getStoredSizeIndex()].getName()));
		listItems.add(new ListItemCheckBox(getString(R.string.align_text),
				getString(R.string.align_text_discription), ms.getSaveAlignText()));
		listItems.add(new ListItemCheckBox(getString(R.string.hide_menu_when_scroll),
				getString(R.string.hide_menu_when_scroll_discription), ms.getHideMenuWhenScroll()));
		return listItems;
	}

	/**
	 * @return the index in sizes of the stored text size, or 0 if it is none of them.
	 */
	private int getStoredSizeIndex() {
		int textSize = ms.getTextSize();
		for (int i = 0; i < sizes.length; i++) {
			if (sizes[i].getSize() == textSize) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == ListItems.TEXT_SIZE.getPosition()) {
			SizeOptionsDialog sod = new SizeOptionsDialog(this, sizes, getStoredSizeIndex());
			sod.setOnSizeSelectListener(new SizeOptionsDialog.OnSizeSelectListener() {

				@Override
				public void onSizeSelected(Size size) {
					ms.setTextSize(size.getSize());
					lis.get(ListItems.TEXT_SIZE.getPosition()).setSubText(size.getName());
					sla.notifyDataSetChanged();
				}
			});
			sod.create().show();
			return;
		}
		// Every other row is a check box: a click flips it and stores the new state.
		ListItemCheckBox licb = (ListItemCheckBox) lis.get(position);
		boolean selected = !licb.isSelected();
		licb.setSelected(selected);
		if (position == ListItems.NIGHT_MODE.getPosition()) {
			ms.setSaveNigthMode(selected);
		} else if (position == ListItems.ALIGN_TEXT.getPosition()) {
			ms.setSaveAlignText(selected);
		} else if (position == ListItems.HIDE_MENU_WHEN_SCROLL.getPosition()) {
			ms.setHideMenuWhenScroll(selected);
		}
		sla.notifyDataSetChanged();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each constant's ordinal is its row index in the list built by buildListItems.
	 */
	public static enum ListItems {
		NIGHT_MODE, TEXT_SIZE, ALIGN_TEXT, HIDE_MENU_WHEN_SCROLL;
		public int getPosition() {
			return ordinal();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		lm.updateResources();
	}
}
