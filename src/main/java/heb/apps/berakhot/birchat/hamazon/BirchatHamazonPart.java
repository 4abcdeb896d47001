package heb.apps.berakhot.birchat.hamazon;

/**
 * One part of Birchat Hamazon. A part that is not shown always appears only on its dates.
 */
public class BirchatHamazonPart {
	private String name = null;
	private boolean showAlways = false;
	private String text = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isShowAlways() {
		return showAlways;
	}

	public void setShowAlways(boolean showAlways) {
		this.showAlways = showAlways;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "BirchatHamazonPart [name=" + name + ", showAlways=" + showAlways
				+ ", text=" + text + "]";
	}
}
