/*
 * Parses a first or end brahot asset into a DOM document when the parser is constructed. It then
 * looks up single bracha elements by position and counts them. Unlike the nusah parsers, failures
 * propagate as exceptions, and the input stream is closed whether parsing succeeds or throws.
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

public class FirstEndBrahotXmlParser {

	private static final String ELEMENT_FIRST_BRACHOT = "first_brachot";
	private static final String ELEMENT_BRACHA = "bracha";
	
	private Document doc = null;

	public FirstEndBrahotXmlParser(Context context, Lang lang, FirstEndBhaha feb) throws SAXException, IOException, ParserConfigurationException {
		String fileName = feb.getPath(lang);
		AssetManager am = context.getAssets();
		InputStream is = am.open(fileName);
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} finally {
			is.close();
		}
	}
	
	/**
	 * assetFileName is appended to the language's brahot dir; for example, end_brachot.xml in
	 * Hebrew becomes text/brahot/end_brachot.xml.
	 */
	public FirstEndBrahotXmlParser(Context context, Lang lang, String assetFileName) throws SAXException, IOException, ParserConfigurationException {
		String fileName;
		if(lang.isHebrew()) {
			fileName = FoodAssetFiles.BRAHOT_ASSET_DIR_PATH + assetFileName;
		}
		else {
			fileName = FoodAssetFiles.BRAHOT_EN_ASSET_DIR_PATH + assetFileName;
		}
		AssetManager am = context.getAssets();
		InputStream is = am.open(fileName);
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} finally {
			is.close();
		}
	}

	/**
	 * id is a zero-based position among the bracha elements inside the first first_brachot
	 * element, not a match on their id attribute. It must lie between 0 and parseNumOfBrahot()
	 * minus one; outside that range item returns null, and the BrahaElement wraps null.
	 */
	public BrahaElement parseBrahaElement(int id) throws Exception {
		if(doc == null) {
			throw new Exception("can't parse file! doc is null.");
		}
		// Both the first and the end files are read through the first_brachot element name, so
		// each file must contain one.
		Element brahaElement = (Element) ((Element) doc.getElementsByTagName(ELEMENT_FIRST_BRACHOT).item(0)).getElementsByTagName(ELEMENT_BRACHA).item(id);
		BrahaElement be = new BrahaElement(brahaElement);
		return be;
	}

	
	public int parseNumOfBrahot() throws Exception {
		if(doc == null) {
			throw new Exception("can't parse file! doc is null.");
		}
		// Only bracha elements under the first first_brachot element are counted.
		NodeList brahotNL = ((Element) doc.getElementsByTagName(ELEMENT_FIRST_BRACHOT).item(0)).getElementsByTagName(ELEMENT_BRACHA);
		int numOfBrahot = brahotNL.getLength();
		return numOfBrahot;
	}
	
	
	
	
}
