/*
 * Holds one parsed nusah, made of its name and its ordered parts, which BirchatHamazonXmlParser
 * fills through the setters.
 */
package heb.apps.berakhot.birchat.hamazon;

import java.util.ArrayList;

public class BirchatHamazonData {
	private String nusachName = null;
	private ArrayList<BirchatHamazonPart> parts = null;
	
	public BirchatHamazonData() {
	}

	public BirchatHamazonData(String nusachName,
			ArrayList<BirchatHamazonPart> parts) {
		super();
		this.nusachName = nusachName;
		this.parts = parts;
	}

	public String getNusachName() {
		return nusachName;
	}

	public void setNusachName(String nusachName) {
		this.nusachName = nusachName;
	}

	public ArrayList<BirchatHamazonPart> getParts() {
		return parts;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes made by the caller show
	 * here.
	 */
	public void setParts(ArrayList<BirchatHamazonPart> parts) {
		this.parts = parts;
	}

	@Override
	public String toString() {
		// Each part's toString goes on its own line; two parts A and B give "Nusah name = X\n
		// parts = \nA\nB".
		String partsStr = "";
		for(BirchatHamazonPart bhp : parts) {
			partsStr += "\n" + bhp.toString();
		}
		return "Nusah name = " + nusachName + "\n parts = " + partsStr;
	}
	
	
	
}
