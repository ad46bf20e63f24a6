// Stand-in for the Nextpeer SDK, a game's server: it counts what it is told.
package com.nextpeer.android;

public class Nextpeer {
	public static int g_nStarts, g_nForfeits;

	public static void onStart() {
		g_nStarts++;
	}

	public static void reportForfeitForCurrentTournament() {
		g_nForfeits++;
	}
}
