/*
 * Persists quiz progress in its own preferences store: a user name, score and time counters,
 * counts of shares, full games and the two gift kinds, and a speaker toggle. Each setter writes
 * one key and commits at once, so values survive restarts; getters fall back to 0 for counters,
 * null for the name and true for the speaker.
 */
package heb.apps.berakhot.memory;

import android.content.Context;
import android.content.SharedPreferences;

public class QuizMemory {


	private SharedPreferences secure;

	private static final String KEY_USER_NAME = "user_name";
	private static final String KEY_COUNT_SCORE = "count_score";
	private static final String KEY_BEST_SCORE = "count_best_score";
	private static final String KEY_COUNT_TIME = "count_time";
	private static final String KEY_COUNT_SHARE_FRIENDS = "count_share_friends";
	private static final String KEY_COUNT_FULL_GAMES = "count_full_games";
	private static final String KEY_COUNT_GIFT_50 = "count_gift_50";
	private static final String KEY_COUNT_GIFT_SKIP_QUESITION = "count_gift_skip_quesition";

	private static final String KEY_ENABLE_SPEAKER = "enable_speaker";


	public QuizMemory(Context context) {
		secure = context.getSharedPreferences(SharedPreferencesNames.QUIZ_SHARE_PREFERENCES_NAME,
						Context.MODE_PRIVATE);
	}

	/**
	 * clear all information from memory.
	 */
	public void clearAllData() {
		// Removes every key in this store only; afterwards each getter returns its default again.
		secure.edit().clear().commit();
	}

	public void setUserName(String userName){
		secure.edit().putString(KEY_USER_NAME,userName).commit();
	}
	public String getUserName(){
		// Null means no name has been saved yet or the data was cleared.
		return secure.getString(KEY_USER_NAME,null);
	}

	/**
	 * Stores whatever count is passed; nothing here increments, so callers read, add and write
	 * back.
	 */
	public void setCountScore(int countScore){
		secure.edit().putInt(KEY_COUNT_SCORE,countScore).commit();
	}
	public int getCountScore(){
		return secure.getInt(KEY_COUNT_SCORE,0);
	}

	/**
	 * Overwrites unconditionally; comparing a new score with the stored best is up to the caller.
	 */
	public void setBestScore(int bestScore){
		secure.edit().putInt(KEY_BEST_SCORE,bestScore).commit();
	}
	public int getBestScore(){
		return secure.getInt(KEY_BEST_SCORE,0);
	}

	public void setCountTime(int countTime){
		secure.edit().putInt(KEY_COUNT_TIME,countTime).commit();
	}

	public int getCountTime(){
		return secure.getInt(KEY_COUNT_TIME,0);
	}

	public void setCountShareFriends(int countShareFriends){
		secure.edit().putInt(KEY_COUNT_SHARE_FRIENDS,countShareFriends).commit();
	}
	public int getCountShareFriends(){
		return secure.getInt(KEY_COUNT_SHARE_FRIENDS,0);
	}

	public void setCountFullGames(int countFullGames){
		secure.edit().putInt(KEY_COUNT_FULL_GAMES, countFullGames).commit();
	}

	public int getCountFullGames(){
		return secure.getInt(KEY_COUNT_FULL_GAMES,0);
	}

	public void setCountGift50(int countGift50){
		secure.edit().putInt(KEY_COUNT_GIFT_50, countGift50).commit();
	}
	
	public int getCountGift50(){
		return secure.getInt(KEY_COUNT_GIFT_50,0);
	}

	public void setCountGiftSkipQuestion(int countGiftSkipQuestion){
		secure.edit().putInt(KEY_COUNT_GIFT_SKIP_QUESITION, countGiftSkipQuestion).commit();
	}

	public int getCountGiftSkipQuestion(){
		return secure.getInt(KEY_COUNT_GIFT_SKIP_QUESITION,0);
	}

	public void setEnableSpeaker(boolean enable){
		secure.edit().putBoolean(KEY_ENABLE_SPEAKER, enable).commit();
	}

	public boolean isEnableSpeaker(){
		return secure.getBoolean(KEY_ENABLE_SPEAKER, true);
	}

}
