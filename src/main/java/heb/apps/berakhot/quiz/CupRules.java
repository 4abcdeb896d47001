/*
 * Turns the player's stored quiz statistics from QuizMemory into cup awards for three achievement
 * kinds: full games played, total play time and shares with friends. Each constant reads its own
 * counter and compares it with ascending bronze, silver and gold thresholds, then builds a
 * localized sentence naming the threshold reached. getMyNextAchievementRule calls
 * getMyAchievementInfo and uses the cup already won to name the next threshold to aim for.
 */
package heb.apps.berakhot.quiz;

import android.content.Context;

import heb.apps.berakhot.R;
import heb.apps.berakhot.memory.QuizMemory;

import java.util.concurrent.TimeUnit;

public enum CupRules {
	/*
	 * Play 15 times full game - bronse 100 times full gme - silver 500 times
	 * full game - gold
	 */
	PLAY_FULL_GAMES,
	/*
	 * Play over 1 hour totaly - bronse over 2 hour totaly - silver over 10 hour
	 * totaly - gold
	 */
	PLAY_TIME,
	/*
	 * Share with friend 1 times - bronse 20 times - silver 50 times - gold
	 */
	SHARE_WITH_FRIENDS;

	/**
	 * Thresholds are inclusive lower bounds and must stay in ascending order, because the checks
	 * below test bronze, then silver, then gold with strict less-than comparisons.
	 */
	private static final int MIN_PLAY_FULL_GAMES_BRONSE_CUP = 15;
	private static final int MIN_PLAY_FULL_GAMES_SILVER_CUP = 100;
	private static final int MIN_PLAY_FULL_GAMES_GOLD_CUP = 500;

	/**
	 * Measured in whole hours, not seconds.
	 */
	private static final int MIN_PLAY_TIME_BRONSE_CUP = 1;
	private static final int MIN_PLAY_TIME_SILVER_CUP = 2;
	private static final int MIN_PLAY_TIME_GOLD_CUP = 10;

	private static final int MIN_SHARE_WITH_FRIENDS_BRONSE_CUP = 1;
	private static final int MIN_SHARE_WITH_FRIENDS_SILVER_CUP = 20;
	private static final int MIN_SHARE_WITH_FRIENDS_GOLD_CUP = 50;

	/**
	 * get user achievement return null if user has no achievement at this rule
	 */
	public AchievementInfo getMyAchievementInfo(Context context) {
		// A new QuizMemory is opened on each call, so the result reflects the counters as
		// currently stored.
		AchievementInfo achievementInfo = new AchievementInfo();
		QuizMemory qm = new QuizMemory(context);

		String achievementText = null;
		CupType cupType = null;

		// Each case returns null below the bronze threshold. Otherwise the cup is the highest tier
		// whose threshold is reached, and the text quotes that threshold rather than the actual
		// count. For example, 120 full games is at least 100 but below 500, which gives a silver
		// cup and text built from 100.
		switch (this) {
		case PLAY_FULL_GAMES:
			int playFullGames = qm.getCountFullGames();
			if (playFullGames < CupRules.MIN_PLAY_FULL_GAMES_BRONSE_CUP) {
				return null;
			}
			int achievementPlayFullGames;
			if (playFullGames < CupRules.MIN_PLAY_FULL_GAMES_SILVER_CUP) {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_BRONSE_CUP;
				cupType = CupType.BRONSE_CUP;
			} else if (playFullGames < CupRules.MIN_PLAY_FULL_GAMES_GOLD_CUP) {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_SILVER_CUP;
				cupType = CupType.SILVER_CUP;
			} else {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_GOLD_CUP;
				cupType = CupType.GOLD_CUP;
			}
			achievementText = context.getString(R.string.i_played) + " "
					+ achievementPlayFullGames + " "
					+ context.getString(R.string.times);
			break;
		case PLAY_TIME:
			int playTimeSeconds = qm.getCountTime();
			// toHours truncates, so 5400 seconds counts as 1 hour (bronze) while 3599 seconds
			// counts as 0 and yields null.
			long playTime = TimeUnit.SECONDS.toHours(playTimeSeconds);			
			if (playTime < CupRules.MIN_PLAY_TIME_BRONSE_CUP) {
				return null;
			}
			int achievementPlayTime;
			if (playTime < CupRules.MIN_PLAY_TIME_SILVER_CUP) {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_BRONSE_CUP;
				cupType = CupType.BRONSE_CUP;
			} else if (playTime < CupRules.MIN_PLAY_TIME_GOLD_CUP) {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_SILVER_CUP;
				cupType = CupType.SILVER_CUP;
			} else {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_GOLD_CUP;
				cupType = CupType.GOLD_CUP;
			}
			achievementText = context.getString(R.string.i_played) + " "
					+ context.getString(R.string.over) + " "
					+ achievementPlayTime + " "
					+ context.getString(R.string.hours);
			break;
		case SHARE_WITH_FRIENDS:
			int shareTimes = qm.getCountShareFriends();
			if (shareTimes < CupRules.MIN_SHARE_WITH_FRIENDS_BRONSE_CUP) {
				return null;
			}
			int achievementShareTimes;
			if (shareTimes < CupRules.MIN_SHARE_WITH_FRIENDS_SILVER_CUP) {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_BRONSE_CUP;
				cupType = CupType.BRONSE_CUP;
			} else if (shareTimes < CupRules.MIN_SHARE_WITH_FRIENDS_GOLD_CUP) {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_SILVER_CUP;
				cupType = CupType.SILVER_CUP;
			} else {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_GOLD_CUP;
				cupType = CupType.GOLD_CUP;
			}
			achievementText = context.getString(R.string.i_shared_with_friends)
					+ " " + achievementShareTimes + " "
					+ context.getString(R.string.times);
			break;
		}

		// set achievementInfo
		achievementInfo.setCupType(cupType);
		achievementInfo.setAchievementText(achievementText);

		return achievementInfo;
	}

	/**
	 * return text of my next achievementRule return null if user has last
	 * achievement at this rule
	 */
	public String getMyNextAchievementRule(Context context) {
		String myNextAchievementRule = null;
		// The current cup decides the next target: no cup points to bronze, bronze to silver and
		// silver to gold. A gold cup returns null because no tier is left.
		AchievementInfo aI = getMyAchievementInfo(context);

		switch (this) {
		case PLAY_FULL_GAMES:
			int achievementPlayFullGames;			
			if (aI == null) {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_BRONSE_CUP;				
			} else if (aI.getCupType() == CupType.BRONSE_CUP) {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_SILVER_CUP;
			} else if (aI.getCupType() == CupType.SILVER_CUP) {
				achievementPlayFullGames = CupRules.MIN_PLAY_FULL_GAMES_GOLD_CUP;
			} else {
				return null;
			}
			myNextAchievementRule = context.getString(R.string.i_played) + " "
					+ achievementPlayFullGames + " "
					+ context.getString(R.string.times);
			break;
		case PLAY_TIME:
			int achievementPlayTime;
			if (aI == null) {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_BRONSE_CUP;
			} else if (aI.getCupType() == CupType.BRONSE_CUP) {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_SILVER_CUP;
			} else if (aI.getCupType() == CupType.SILVER_CUP) {
				achievementPlayTime = CupRules.MIN_PLAY_TIME_GOLD_CUP;
			} else {
				return null;
			}
			myNextAchievementRule = context.getString(R.string.i_played) + " "
					+ context.getString(R.string.over) + " "
					+ achievementPlayTime + " "
					+ context.getString(R.string.hours);
			break;
		case SHARE_WITH_FRIENDS:
			int achievementShareTimes;
			if (aI == null) {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_BRONSE_CUP;
			} else if (aI.getCupType() == CupType.BRONSE_CUP) {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_SILVER_CUP;
			} else if (aI.getCupType() == CupType.SILVER_CUP) {
				achievementShareTimes = CupRules.MIN_SHARE_WITH_FRIENDS_GOLD_CUP;
			} else {
				return null;
			}
			myNextAchievementRule = context
					.getString(R.string.i_shared_with_friends) + " "
					+ achievementShareTimes + " "
					+ context.getString(R.string.times);
			break;
		}

		return myNextAchievementRule;
	}

}
