/*
 * Wraps one bracha DOM element and reads its values from the element on each call, with no
 * caching.
 */
package heb.apps.berakhot.food;

import org.w3c.dom.Element;

//represent element of braha from FirstEndBrachot
public class BrahaElement {
	
	private static final String ATTRIBUTE_ID = "id";
	private static final String ATTRIBUTE_SHORT_BRAHA = "short_braha";
		
	private Element brahaElement = null;
	
	public BrahaElement(Element brahaElement) {
		this.brahaElement = brahaElement;
	}

	/**
	 * The id attribute is parsed again on every call; a missing or non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int getId() {
		int id = Integer.parseInt(brahaElement.getAttribute(ATTRIBUTE_ID));
		return id;
	}

	public String getShortBrahaText() {
		String shortBraha = brahaElement.getAttribute(ATTRIBUTE_SHORT_BRAHA);
		return shortBraha;
	}

	/**
	 * The full text is the element's whole text content, while the short form is kept in an
	 * attribute.
	 */
	public String getBrahaText() {
		String braha = brahaElement.getTextContent();
		return braha;
	}
	
	
}
