/*
 * Stores the chosen nusah only as its file name in its own preferences store, and rebuilds the
 * full Nusah on each read by parsing the list and matching that name; with nothing saved, the
 * first parsed nusah is returned.
 */
package heb.apps.berakhot.memory;

import android.content.Context;
import android.content.SharedPreferences;

import heb.apps.berakhot.birchat.hamazon.Nusah;
import heb.apps.berakhot.birchat.hamazon.NusahXmlParser;

import java.util.ArrayList;

public class NusahMemory {

	private Context context;
	
	private SharedPreferences secure;

	private static final String KEY_NUSAH_FILE_NAME = "nusah_file_name";
	
	public NusahMemory(Context context) {
		this.context = context;
		secure = context.getSharedPreferences(SharedPreferencesNames.NUSAH_SHARE_PREFERENCES_NAME,
				Context.MODE_PRIVATE);
	}

	public void clear(){
		secure.edit().clear().commit();
	}
	
	public void setNuash(Nusah nusah){
		SharedPreferences.Editor editor = secure.edit();
		editor.putString(KEY_NUSAH_FILE_NAME,nusah.getFileName());
		editor.commit();
		
	}
	public Nusah getNusah(){
		NusahXmlParser nxp = new NusahXmlParser(context);
		// The list must hold at least one entry, since get(0) is taken before any match. E.g.
		// saved name "b" with list [a, b] returns b.
		ArrayList<Nusah> nusahim = nxp.parseNusahim();
		// The first nusah also when the saved name matches none (a file of the other language).
		Nusah nusahResult = nusahim.get(0);
		
		String nusahFileName = secure.getString(KEY_NUSAH_FILE_NAME, null);
		if(nusahFileName != null){
			for(int i=0;i<nusahim.size();i++){
				Nusah nusah = nusahim.get(i);
				if(nusah.getFileName().equals(nusahFileName)){
					nusahResult = nusah;
					break;
				}
			}
		
		}else{
			nusahResult = nusahim.get(0);
		}
		
		return nusahResult;
	}
	

}
