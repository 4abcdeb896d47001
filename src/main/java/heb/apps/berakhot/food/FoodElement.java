/*
 * Wraps one XML item element and reads its attributes on demand, with nothing cached, so each
 * getter queries the DOM element passed to the constructor. The two bracha id getters turn a
 * missing attribute into -1. getId parses the attribute directly, so it needs the attribute
 * present and numeric.
 */
package heb.apps.berakhot.food;

import org.w3c.dom.Element;

public class FoodElement {
	private static final String ATTRIBUTE_ID="id";
	private static final String ATTRIBUTE_NAME="name";
	private static final String ATTRIBUTE_FIRST_BRAHA_ID="first_bracha_id";
	private static final String ATTRIBUTE_FIRST_BRAHA="first_bracha";
	private static final String ATTRIBUTE_END_BRAHA_ID="end_bracha_id";
	private static final String ATTRIBUTE_END_BRAHA="end_bracha";
	private static final String ATTRIBUTE_IMAGE_ID="image_id";
	private Element foodElement=null;

	public FoodElement(Element foodElement){
		this.foodElement=foodElement;
	}
	public int getId(){
		// DOM getAttribute returns an empty string for a missing attribute, so an item without an
		// id makes parseInt throw NumberFormatException.
		int id=Integer.parseInt(this.foodElement.getAttribute(ATTRIBUTE_ID));
		return id;
	
	}
	
	public String getName(){
		String name=this.foodElement.getAttribute(ATTRIBUTE_NAME);
		return name;
	}
	
	
	public int getFirstBrahaId(){
		int firstBrahaId=-1;
				// An absent attribute reads as an empty string and keeps the -1 default. A present
				// but non-numeric value still throws NumberFormatException.
				String firstBrahaIdStr=this.foodElement.getAttribute(ATTRIBUTE_FIRST_BRAHA_ID);
				if (!"".equals(firstBrahaIdStr)){
					firstBrahaId=Integer.parseInt(firstBrahaIdStr);
				}
				return firstBrahaId;
		}
	
	public  String getFirstBrahaText(){
		String firstBrahaText=this.foodElement.getAttribute(ATTRIBUTE_FIRST_BRAHA);
		return firstBrahaText;
	}
	
	public int getEndBrahaId(){
		int endBrahaId=-1;
				String endBrahaIdStr=this.foodElement.getAttribute(ATTRIBUTE_END_BRAHA_ID);
				if (!"".equals(endBrahaIdStr)){
					endBrahaId=Integer.parseInt(endBrahaIdStr);
				}
				return endBrahaId;
		}
	
	public  String getEndBrahaText(){
		String endBrahaText=this.foodElement.getAttribute(ATTRIBUTE_END_BRAHA);
		return endBrahaText;
	}
	
	public String getImageName(){
		String imageName=this.foodElement.getAttribute(ATTRIBUTE_IMAGE_ID);
		return imageName;
	}
	

	public Element getElement(){
		return this.foodElement;
	}
}
