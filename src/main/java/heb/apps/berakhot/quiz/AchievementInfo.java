/*
 * Mutable holder pairing an achievement's display text with a CupType; either field may be null,
 * and nothing here checks or derives them.
 */
package heb.apps.berakhot.quiz;

public class AchievementInfo {

	private String achievementText;
	private CupType cupType;

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public AchievementInfo() {
		this.achievementText = null;
		this.cupType = null;
	}

	public AchievementInfo(String achievementText, CupType cupType) {
		this.achievementText = achievementText;
		this.cupType = cupType;
	}

	public String getAchievementText() {
		return achievementText;
	}

	public void setAchievementText(String achievementText) {
		this.achievementText = achievementText;
	}

	public CupType getCupType() {
		return cupType;
	}

	public void setCupType(CupType cupType) {
		this.cupType = cupType;
	}
}
