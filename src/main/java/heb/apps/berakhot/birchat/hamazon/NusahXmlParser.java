/*
 * Reads the list of nusahim from an asset chosen by language and returns one Nusah for each nusah
 * element. Each Nusah carries a display name and the file name that BirchatHamazonXmlParser later
 * opens. The language is read from LangMemory once, when the constructor runs, so a parser built
 * before a language change keeps reading the old file.
 */
package heb.apps.berakhot.birchat.hamazon;

import android.content.Context;
import android.content.res.AssetManager;

import heb.apps.language.LangMemory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class NusahXmlParser {
	
	//the hebrew and the english nusahim are in different files of the same dir.
	private static final String NUSAHIM_ASSET_DIR_PATH = "text/nusahim";
	private static final String NUSAHIM_ASSET_FILE_NAME = "nusahim.xml";
	private static final String NUSAHIM_ASSET_FILE_EN_NAME = "nusahim_en.xml";
	
	private static final String ELEMENT_NUSAH = "nusah";
	
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_FILE_NAME = "file_name";
	
	private Document doc = null;
	
	/**
	 * Hebrew reads text/nusahim/nusahim.xml and any other language reads
	 * text/nusahim/nusahim_en.xml. As in BirchatHamazonXmlParser, failures are only printed and
	 * doc stays null.
	 */
	public NusahXmlParser (Context context) {
		try {
			String nusahimFilePath = NUSAHIM_ASSET_DIR_PATH;
			LangMemory lm = new LangMemory(context);
			if(lm.getLang().isHebrew()) {
				nusahimFilePath += "/" + NUSAHIM_ASSET_FILE_NAME;
			}
			else {
				nusahimFilePath += "/" + NUSAHIM_ASSET_FILE_EN_NAME;
			}
			
			AssetManager am = context.getAssets();
			InputStream is = am.open(nusahimFilePath);
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
			
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nusahim come back in document order. An element that lacks name or file_name gets an empty
	 * string for it, which is what DOM getAttribute returns for an absent attribute.
	 */
	public ArrayList<Nusah> parseNusahim() {
		ArrayList<Nusah> nusahim = new ArrayList<Nusah>();
		
		NodeList nusahimNL = doc.getElementsByTagName(ELEMENT_NUSAH);
		
		for(int i = 0 ; i < nusahimNL.getLength() ; i++) {
			Element nusahE = (Element)nusahimNL.item(i);
			Nusah nusah = new Nusah();
			
			String nusahName = nusahE.getAttribute(ATTRIBUTE_NAME);
			nusah.setName(nusahName);
			
			// This value has no .xml extension, because BirchatHamazonXmlParser appends the
			// extension itself.
			String nusahFileName = nusahE.getAttribute(ATTRIBUTE_FILE_NAME);
			nusah.setFileName(nusahFileName);
			
			nusahim.add(nusah);
		}
		
		return nusahim;
		
	}
	
}
