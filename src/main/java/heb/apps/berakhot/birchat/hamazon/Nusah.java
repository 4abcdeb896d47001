package heb.apps.berakhot.birchat.hamazon;

/**
 * One nusah of Birchat Hamazon: its display name and the name of its file, without ".xml".
 */
public class Nusah {
	private String name = null;
	private String fileName = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Equal by value, so a nusah from a fresh parse equals the stored one.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Nusah)) {
			return false;
		}
		Nusah other = (Nusah) o;
		return equal(name, other.name) && equal(fileName, other.fileName);
	}

	@Override
	public int hashCode() {
		return 31 * (name == null ? 0 : name.hashCode()) + (fileName == null ? 0 : fileName.hashCode());
	}

	private static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
