/*
 * Opens the blessing index XML for a language, Hebrew or English, parses it into a DOM once in the
 * constructor, and answers count and per-index queries against that document.
 */
package heb.apps.berakhot.more.brahot;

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

public class MoreBrahotXmlParser {
	private static final String ELEMENT_MORE_BRAHOT = "more_brahot";
	private static final String ELEMENT_MORE_BRAHA = "bracha";

	
	private Document doc = null;
	
	public MoreBrahotXmlParser(Context context, Lang lang) throws SAXException, IOException,
			ParserConfigurationException {
		String fileName = null;
		
		if(lang.isHebrew()){
			fileName = MoreBrahotAssetFiles.MORE_BRAHOT_ASSET_DIR_PATH +  MoreBrahotAssetFiles.MORE_BRAHOT_ASSET_FILE_NAME;
		}else{
			fileName = MoreBrahotAssetFiles.MORE_BRAHOT_ASSET_DIR_PATH + MoreBrahotAssetFiles.MORE_BRAHOT_EN_ASSET_FILE_NAME;
		}
		AssetManager am = context.getAssets();
		InputStream is = am.open(fileName);
		
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(is);
		} finally {
			// Closes the asset stream even when parsing throws.
			is.close();
		}
	}
	
	public MoreBrahaElement parseMoreBrahaElement(int id)throws Exception{
		try{
			// Takes the first more_brahot element and all bracha descendants in document order; id
			// is a position here, not the id attribute.
			NodeList itemsNL = ((Element) doc.getElementsByTagName(ELEMENT_MORE_BRAHOT)
					.item(0)).getElementsByTagName(ELEMENT_MORE_BRAHA);	
			Element moreBrahaE = (Element) itemsNL.item(id);
			MoreBrahaElement mbe = new MoreBrahaElement(moreBrahaE);
			
			return mbe;
		
		}catch(Exception e){
			// Any lookup failure, such as no more_brahot element, surfaces as this generic
			// Exception.
			throw new Exception("can't parse more Braha element");
		}
	}
	
	public int parseNumOfMoreBrahot() throws Exception{
		try{
			NodeList itemsNL = ((Element) doc.getElementsByTagName(ELEMENT_MORE_BRAHOT)
					.item(0)).getElementsByTagName(ELEMENT_MORE_BRAHA);	
			// E.g. five bracha elements give 5, with valid positions 0 to 4.
			return itemsNL.getLength();
			
		}catch(Exception e){
			throw new Exception("can't parse num of more Brahot");
		}
	}

	


}
