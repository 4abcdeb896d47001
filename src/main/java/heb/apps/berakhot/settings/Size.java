package heb.apps.berakhot.settings;

/**
 * A text size option: the name shown to the user and the size in dp (sp for the readers).
 */
public class Size {
	private String name;
	private int size;

	public Size(String name, int size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}
}
