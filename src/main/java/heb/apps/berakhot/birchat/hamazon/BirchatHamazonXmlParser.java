/*
 * Loads a nusah's XML asset into a DOM document in the constructor, and parseBirchatHamazonData
 * then turns that document into a BirchatHamazonData. The constructor must run first, because
 * parsing only reads the stored document.
 */
package heb.apps.berakhot.birchat.hamazon;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BirchatHamazonXmlParser {
	
	private static final String BIRCHAT_HAMAZON_ASSET_DIR_PATH = "text/birchat_hamazon";
	
	private static final String ELEMENT_BIRCHAT_HAMAZON = "birchat_hamazon";
	private static final String ELEMENT_PART = "part";

	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_SHOW_ALWAYS = "show_always";
	private static final String ATTRIBUTE_NUSAH = "nosah";
	
	private Document doc = null;
	
	/**
	 * nusahFileName comes without its extension, so "x" opens "text/birchat_hamazon/x.xml". An
	 * open or parse failure is only printed: doc stays null and no exception reaches the caller.
	 */
	public BirchatHamazonXmlParser (Context context, String nusahFileName) {
		try {
			String filePath = BIRCHAT_HAMAZON_ASSET_DIR_PATH + "/" + nusahFileName + ".xml";
			
			AssetManager am = context.getAssets();
			InputStream is = am.open(filePath);
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
			
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	public BirchatHamazonData parseBirchatHamazonData() {
		BirchatHamazonData bhd = new BirchatHamazonData();
		ArrayList<BirchatHamazonPart> parts = new ArrayList<BirchatHamazonPart>();
		
		//get nusah name
		String nusahName = ((Element)doc.getElementsByTagName(ELEMENT_BIRCHAT_HAMAZON).item(0)).getAttribute(ATTRIBUTE_NUSAH);
		bhd.setNusachName(nusahName);
		
		//get parts
		NodeList partsNL = doc.getElementsByTagName(ELEMENT_PART);
		for(int i = 0 ; i < partsNL.getLength() ; i++) {
			Element partElement = (Element) partsNL.item(i);
			BirchatHamazonPart bhp = new BirchatHamazonPart();

			String partName = partElement.getAttribute(ATTRIBUTE_NAME);
			bhp.setName(partName);
			
			// Only "true", in any letter case, gives true; a missing attribute or any other value
			// leaves the part date-dependent.
			boolean showAlways = Boolean.parseBoolean(partElement.getAttribute(ATTRIBUTE_SHOW_ALWAYS));
			bhp.setShowAlways(showAlways);
			
			// getTextContent joins the text of all nested nodes, including the whitespace between
			// them.
			String text = partElement.getTextContent();
			bhp.setText(text);
			
			parts.add(bhp);
		}
		bhd.setParts(parts);
		
		return bhd;
	}
	
}
