/*
 * Wraps one bracha DOM element and reads its id, name and file name attributes on each call; getId
 * throws NumberFormatException when the id attribute is not a decimal integer.
 */
package heb.apps.berakhot.more.brahot;

import org.w3c.dom.Element;

public class MoreBrahaElement {
	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_FILE_NAME = "file_name";
	
	private Element moreBrahaElement = null;
	
	public MoreBrahaElement(Element moreBrahaElement){
		this.moreBrahaElement = moreBrahaElement;
	}
	
	public int getId(){
		int id = Integer.parseInt(moreBrahaElement.getAttribute(ATTRIBUTE_ID));
		return id;
	}

	public String getName(){
		String name = moreBrahaElement.getAttribute(ATTRIBUTE_NAME);
		return name;
	}
	
	public String getFileName(){
		String fileName = moreBrahaElement.getAttribute(ATTRIBUTE_FILE_NAME);
		return fileName;
	}
}
