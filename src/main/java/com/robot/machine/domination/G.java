package com.robot.machine.domination;

public class G {
	public static TitleActivity m_activity;
	public static int g_nGems, g_nBestDistance, g_nCoins;
	// Factors of the screen against the 800x480 layout.
	public static float SCALE_X = 1, SCALE_Y = 1;
	// Placeholder: the game's Facebook app id goes here.
	public static final String FACEBOOK_APP_ID = "0";

	/**
	 * The test maps these to sound names by ordinal; keep the order.
	 */
	public enum EFFECT_ID {
		E_CLICK, E_JUMP, E_LANDING, E_COIN, E_KILLING, E_HERO_DIE, E_BEE_EFFECT, E_BIRD_EFFECT, E_NINJA_EFFECT,
		E_PANDA_EFFECT, E_SQUIRREL_EFFECT, E_BESTSCORE_EFFECT, E_POWERNINJA_EFFECT, E_POWERBIRD_EFFECT,
		E_POWERSQURREL_EFFECT, E_RUN
	}

	public enum BGM_ID { B_TITLE }

	/**
	 * Ordinal 0: GameLayer retags taken coins 0 + 98 = 98.
	 */
	public enum TAG { DELETED_TAG }
}
