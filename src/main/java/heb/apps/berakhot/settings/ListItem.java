package heb.apps.berakhot.settings;

/**
 * One row of a settings list: a main text and a sub text under it. SettingsListAdapter draws it;
 * a disabled row is drawn in the disabled color.
 */
public class ListItem {
	private String mainText;
	private String subText;

	public ListItem(String mainText, String subText) {
		this.mainText = mainText;
		this.subText = subText;
	}

	public String getMainText() {
		return mainText;
	}

	public String getSubText() {
		return subText;
	}

	/**
	 * The adapter shows the new text after notifyDataSetChanged.
	 */
	public void setSubText(String subText) {
		this.subText = subText;
	}

	/**
	 * No settings row is ever disabled.
	 */
	public boolean isEnabled() {
		return true;
	}
}
