/*
 * Loads the food list XML from the app's assets into a DOM document once, when the parser is
 * constructed. The language chooses the Hebrew or the English asset folder. Callers ask for the
 * item count and then fetch items by index. Each of those calls looks up the first food-list
 * element again and collects its item descendants.
 */
package heb.apps.berakhot.food;

import android.content.Context;
import android.content.res.AssetManager;

import heb.apps.language.Lang;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FoodListXmlParser {
	private static final String ELEMENT_FOOD_LIST="food-list";
	private static final String ELEMENT_ITEM="item";
	private Document doc=null;
	
	public FoodListXmlParser(Context context,Lang lang) throws SAXException, IOException, ParserConfigurationException{
		String fileName=null;
		if (lang.isHebrew()){
			fileName=FoodAssetFiles.BRAHOT_ASSET_DIR_PATH+FoodAssetFiles.FOOD_LIST_ASSET_FILE_NAME;
		}
		else{
			fileName=FoodAssetFiles.BRAHOT_EN_ASSET_DIR_PATH+FoodAssetFiles.FOOD_LIST_ASSET_FILE_NAME;
		}
		AssetManager am=context.getAssets();
		InputStream is=am.open(fileName);
		try{
			doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		}
		finally{
			// The stream is closed in finally, so it is released even when parsing throws.
			is.close();
		}
	}
	
	public int getNumOfFoods() throws Exception{
		try{
			NodeList itemsNL=((Element)doc.getElementsByTagName(ELEMENT_FOOD_LIST).item(0)).getElementsByTagName(ELEMENT_ITEM);
			return itemsNL.getLength();
		}
		catch(Exception e){
			// Any failure, such as a document with no food-list element so that item(0) is null,
			// is rethrown as one generic message.
			throw new Exception("can't parse num of foods");
		}
	}
	
	public FoodElement parseFoodElement(int index)throws Exception{
		if (doc==null){
		throw new Exception("can't parse file! doc is null.");
		}
		NodeList itemsNL=((Element)doc.getElementsByTagName(ELEMENT_FOOD_LIST).item(0)).getElementsByTagName(ELEMENT_ITEM);
		// NodeList.item returns null for an index outside 0 to count-1, and the wrapper is still
		// built around that null.
		Element foodE=(Element)itemsNL.item(index);
		FoodElement foodElement=new FoodElement(foodE);
		return foodElement;
	}
	
	public Document getDocument(){
		return this.doc;
	}
}
