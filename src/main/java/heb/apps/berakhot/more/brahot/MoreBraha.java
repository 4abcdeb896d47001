package heb.apps.berakhot.more.brahot;

/**
 * One of the "more brahot": its id, its name and the name of its text file.
 */
public class MoreBraha {
	private int id;
	private String name;
	private String fileName;

	public MoreBraha(int id, String name, String fileName) {
		this.id = id;
		this.name = name;
		this.fileName = fileName;
	}

	/**
	 * A missing or non-numeric id throws NumberFormatException.
	 */
	public static MoreBraha createFromMoreBrahaElement(MoreBrahaElement mbe) {
		return new MoreBraha(mbe.getId(), mbe.getName(), mbe.getFileName());
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}
}
