/*
 * Builds the achievements screen once, in onCreate. It shows a list of owned gifts with counts, a
 * row of cups for earned achievements, and a row of black placeholder cups for rules still to be
 * met. Both rows come from walking every CupRules value in declaration order; a rule that returns
 * null adds nothing to that row. An empty row hides its heading instead of showing an empty table.
 */
package heb.apps.berakhot.quiz;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import heb.apps.berakhot.R;
import heb.apps.language.LangManager;

import java.util.ArrayList;

public class MyAchievementsActivity extends AppCompatActivity {

	protected LangManager lm;
	private ListView lv_myGifts;
	private TableLayout tl_myAchievements;
	private TableLayout tl_myNextAchievements;
	private TextView tv_myAchievements;
	private TextView tv_myNextAchievements;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		lm = new LangManager(this);
		lm.updateResources();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_achievements);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		lv_myGifts = (ListView) findViewById(R.id.listView_myGifts);
		tl_myAchievements = (TableLayout) findViewById(R.id.tableLayout_myAchievements);
		tl_myNextAchievements = (TableLayout) findViewById(R.id.tableLayout_myNextAchievements);
		tv_myAchievements = (TextView) findViewById(R.id.textView_myAchievements);
		tv_myNextAchievements = (TextView) findViewById(R.id.textView_myNextAchievements);
		
		// Create list of my gifts
		ArrayList<GiftItem> giftItems = GiftItem.getGiftItems(this);
		// The layout id given here is not used to inflate rows; GiftListAdapter's getView inflates
		// list_item_gift itself.
		GiftListAdapter gla = new GiftListAdapter(this, android.R.layout.simple_list_item_1, giftItems);
		lv_myGifts.setAdapter(gla);
		
		// Create table of cups of my achievements
		ArrayList<AchievementInfo> achievementsInfo = getMyAchievementsInfo();
		// With no earned achievement, only the heading is hidden, and the table stays empty.
		if (achievementsInfo.size() > 0)
		{
			addAchievementsTableRow(tl_myAchievements, achievementsInfo);
		}
		else
			tv_myAchievements.setVisibility(View.GONE);
		
		// Create table of cups of rules how I can get next achievements
		ArrayList<String> myNextAchievementsRules = getMyNextAchievementsRules();
		addRulesTableRow(myNextAchievementsRules);
	}
	
	/**
	 * Asks each cup rule for the achievement the user has earned under it and keeps the non-null
	 * answers in CupRules order.
	 */
	private ArrayList<AchievementInfo> getMyAchievementsInfo()
	{
		ArrayList<AchievementInfo> achievementsInfo = new ArrayList<AchievementInfo>();
		
		CupRules[] cupRules = CupRules.values();
		for (int i = 0; i < cupRules.length; i++) {
			CupRules cupRule = cupRules[i];
			AchievementInfo achievementInfo = cupRule.getMyAchievementInfo(this);
			if (achievementInfo != null)
				achievementsInfo.add(achievementInfo);
		}
		
		return achievementsInfo;
	}
	
	/**
	 * Collects the rule text each cup rule reports as still reachable; rules that return null are
	 * skipped.
	 */
	private ArrayList<String> getMyNextAchievementsRules()
	{
		ArrayList<String> myNextAchievementsRules = new ArrayList<String>();
		
		CupRules[] cupRules = CupRules.values();
		for (int i = 0; i < cupRules.length; i++) {
			CupRules cupRule = cupRules[i];
			
			String myNextAchievementsRule = cupRule.getMyNextAchievementRule(this);
			if (myNextAchievementsRule != null)
				myNextAchievementsRules.add(myNextAchievementsRule);
		}
		
		return myNextAchievementsRules;
	}
	
	private void addRulesTableRow(ArrayList<String> rules)
	{
		ArrayList<AchievementInfo> achievementsInfo = new ArrayList<AchievementInfo>();
		
		for (String rule : rules) {
			// A null cup type marks an unearned achievement, so createCupView draws it with the
			// black cup image.
			AchievementInfo achievementInfo = new AchievementInfo(rule, null);
			achievementsInfo.add(achievementInfo);
		}
		
		if (achievementsInfo.size() > 0)
		{
			addAchievementsTableRow(tl_myNextAchievements, achievementsInfo);
		}
		else
			tv_myNextAchievements.setVisibility(View.GONE);
	}
	
	/**
	 * Puts all cups in a single row, each with weight 1, so they share the spare width evenly;
	 * three cups each take about a third. This runs once per table, so each table holds one row.
	 */
	private void addAchievementsTableRow(TableLayout tl, ArrayList<AchievementInfo> achievementsInfo)
	{
		TableRow tr = new TableRow(this);
		tr.setGravity(Gravity.CENTER_HORIZONTAL);
		
		for (AchievementInfo achievementInfo : achievementsInfo) {
			View cupView = createCupView(achievementInfo);
			TableRow.LayoutParams lp_cupView = new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, 
					TableRow.LayoutParams.WRAP_CONTENT);
			lp_cupView.weight = 1;
			tr.addView(cupView, lp_cupView);
		}
		
		tl.addView(tr);
	}
	
	private View createCupView(AchievementInfo achievementInfo)
	{
		// The view is inflated without a parent, so the root's XML layout parameters are dropped,
		// and the caller supplies TableRow parameters when adding it.
		View view = LayoutInflater.from(this).inflate(R.layout.cup_view, null);
		TextView tv_achievementText = (TextView) view.findViewById(R.id.textView_achievementText);
		ImageView iv_cup = (ImageView) view.findViewById(R.id.imageView_cup);
		
		tv_achievementText.setText(achievementInfo.getAchievementText());
		
		CupType cupType = achievementInfo.getCupType();
		int cupImageResId = 0;
		// An earned achievement gets the image its cup type resolves to.
		if (cupType == null)
			cupImageResId = R.drawable.ic_black_cup; // Cup not exists yet
		else
			cupImageResId = cupType.getCupImageResId(this);
		
		iv_cup.setImageResource(cupImageResId);
		
		return view;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		lm.updateResources();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}
}
