/*
 * Builds the Birchat Hamazon to display for one nusah and date. The nusah's XML asset is parsed
 * into named parts, and each part is kept either because of its show_always flag or because a date
 * test tied to its name passes. Kept parts go, in the XML's order, into two parallel lists of
 * titles and texts, which are wrapped in a BirchatHamazonListData.
 */
package heb.apps.berakhot.birchat.hamazon;

import android.content.Context;

import heb.apps.berakhot.R;
import heb.apps.berakhot.utils.MyZmanimCalendar;

import java.util.ArrayList;
import java.util.Date;

import com.kosherjava.zmanim.hebrewcalendar.JewishCalendar;

public class BirchatHamazonBuilder {

	
	/**
	 * Parsing and filtering both run on the caller's thread; GetBirchatHamazonTask calls this from
	 * doInBackground.
	 */
	public static BirchatHamazonListData buildBirchatHamazon(Context context, Nusah nusah, Date date) {
		BirchatHamazonXmlParser bhxp = new BirchatHamazonXmlParser(context, nusah.getFileName());
		BirchatHamazonData bhd = bhxp.parseBirchatHamazonData();
		BirchatHamazonListData bhld = buildBirchatHamazonListData(context, bhd, date);
		return bhld;
	}
	
	/**
	 * Index i of titles and index i of texts always belong to the same part, because addData
	 * appends to both lists together.
	 */
	private static BirchatHamazonListData buildBirchatHamazonListData(Context context,
			BirchatHamazonData bhd, Date date) {
		ArrayList<String> titles = new ArrayList<String>();
		ArrayList<String> texts = new ArrayList<String>();
		for(BirchatHamazonPart bhp : bhd.getParts()) {
			
			if(bhp.isShowAlways()) {
				addData(titles, texts, bhp);
				continue;					//go on with the next part.
			}
			
			//this part shows only for special dates (like hanuca, purim, rosh hodesh....)
			MyZmanimCalendar mzc = new MyZmanimCalendar(MyZmanimCalendar.JERUSALEM_GEO_LOCATION, date);
			JewishCalendar jc = new JewishCalendar(mzc.getCalendar());
			
			// Part names from the XML are compared with localized string resources, so the two
			// must match exactly. A part that is not show_always and matches no branch is never
			// shown. For example, the al_hanisim_purim part is kept only when getYomTovIndex
			// returns 25 or 26.
			if(bhp.getName().equals(context.getString(R.string.al_hanisim_purim_part_name))) {
				if(jc.getYomTovIndex() == 25 || jc.getYomTovIndex() == 26){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.al_hanisinim_hanuca_part_name))) {
				if(jc.getYomTovIndex() == 21){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.yaale_veyavo_rosh_hodesh_part_name))) {
				// This branch and the tossefet_rosh_hodesh branch further down both test
				// isRoshChodesh, so on such a day both parts are added.
				if(jc.isRoshChodesh()){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.yaale_veyavo_succot_part_name))) {
				if(jc.getYomTovIndex() == 15 || jc.getYomTovIndex() == 16 || jc.getYomTovIndex() == 17){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.yaale_veyavo_pesah_part_name))) {
				if(jc.getYomTovIndex() == 1 || jc.getYomTovIndex() == 2){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.tossefet_rosh_hodesh_part_name))) {
				if(jc.isRoshChodesh()){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.tossefet_succot_part_name))) {
				if(jc.getYomTovIndex() == 15 || jc.getYomTovIndex() == 16 || jc.getYomTovIndex() == 17){
					addData(titles, texts, bhp);
				}
			}
			else if(bhp.getName().equals(context.getString(R.string.tossefet_pesah_part_name))) {
				if(jc.getYomTovIndex() == 1 || jc.getYomTovIndex() == 2){
					addData(titles, texts, bhp);
				}
			}
		}
		BirchatHamazonListData bhld = new BirchatHamazonListData(titles, texts);
		return bhld;
	}

	private static void addData(ArrayList<String> titles,
			ArrayList<String> texts, BirchatHamazonPart bhp) {
		titles.add(bhp.getName());
		texts.add(bhp.getText());
	}
}
