/* Stand-in for Google Play services / Play Games: signs in with the device's Google account, keeps everything on the device. */
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in player, and the achievements and best scores, kept in the app's preferences file
 * "play_games" ("achievement_ID" true, "score_LEADERBOARD" the best score).
 */
public class GamesClient {
	public static final int STATUS_OK = 0;
	public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;
	public static final int STATUS_NETWORK_ERROR_STALE_DATA = 3;
	public static final int STATUS_NETWORK_ERROR_NO_DATA = 4;
	public static final int STATUS_REAL_TIME_MESSAGE_SEND_FAILED = 7001;
	public static final int STATUS_REAL_TIME_ROOM_NOT_JOINED = 7004;

	private final SharedPreferences store;
	private final Player player;

	public GamesClient(Context context, String accountName) {
		this.store = context.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		this.player = new Player(accountName);
	}

	public Player getCurrentPlayer() {
		return player;
	}

	public void unlockAchievement(String id) {
		store.edit().putBoolean("achievement_" + id, true).apply();
	}

	public void submitScore(String leaderboardId, long score) {
		if (score > store.getLong("score_" + leaderboardId, Long.MIN_VALUE)) {
			store.edit().putLong("score_" + leaderboardId, score).apply();
		}
	}
}
