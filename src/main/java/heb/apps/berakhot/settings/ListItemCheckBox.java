package heb.apps.berakhot.settings;

/**
 * A settings row with a check box. The selected state is only shown: the screen holding the list
 * changes it when the row is clicked.
 */
public class ListItemCheckBox extends ListItem {
	private boolean selected;

	public ListItemCheckBox(String mainText, String subText, boolean selected) {
		super(mainText, subText);
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * @return true if obj is a ListItemCheckBox (or a subclass of it).
	 */
	public static boolean isThisClass(Object obj) {
		return obj instanceof ListItemCheckBox;
	}
}
