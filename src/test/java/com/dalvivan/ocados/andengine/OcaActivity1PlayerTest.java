/*
 * Plays the one-player board against the computer under Robolectric after signing in with the
 * app-state client. It checks how results reach three stores: the Preferences totals, the cloud
 * save kept in the app file "appstate_0" as two bytes (wins, then losses), and the achievement and
 * leaderboard values in the "play_games" shared preferences. GameDriver forces rolls and waits for
 * the game's background tasks, while onStateLoaded is called directly to test each answer the
 * cloud can give.
 */
package com.dalvivan.ocados.andengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dalvivan.ocados.DerrotaActivity;
import com.dalvivan.ocados.MainActivity;
import com.dalvivan.ocados.VictoryActivity;
import com.dalvivan.ocados.storage.Preferences;
import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;

import java.io.FileInputStream;
import java.lang.reflect.Method;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OcaActivity1PlayerTest {
	private final Preferences prefs = new Preferences();
	private MainActivity home;

	@Before
	public void signIn() {
		// Each test starts with this account on the device, and the first test expects its name to
		// appear as player 1.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("ana@example.com", "com.google"));
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A separate helper on the home screen signs in with the app-state client before any board
		// is opened. Its listener ignores the outcome.
		GameHelper helper = new GameHelper(home);
		helper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
			}

			@Override
			public void onSignInSucceeded() {
			}
		}, GameHelper.CLIENT_APPSTATE);
		helper.beginUserInitiatedSignIn();
		// Delivers the posted sign-in result before the test body runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private GameDriver openGame() {
		OcaActivity1Player game = Robolectric.buildActivity(OcaActivity1Player.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return new GameDriver(game);
	}

	private static byte[] cloudSave() throws Exception {
		// Key 0 is the slot the game writes. The file name is "appstate_" followed by the key, and
		// the read fails if the game never wrote it.
		try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("appstate_0")) {
			return in.readAllBytes();
		}
	}

	private static SharedPreferences playGames() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("play_games", Context.MODE_PRIVATE);
	}

	private String startedScreen(GameDriver driver) {
		Intent next = shadowOf(driver.game).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void signedInPlayerRollsAndTheComputerAnswers() throws Exception {
		// A stored save of {2, 5} is loaded when the board opens and copied into the local totals
		// as "2" and "5".
		new AppStateClient(home).updateState(0, new byte[] {2, 5});
		GameDriver driver = openGame();
		assertEquals("ana@example.com", driver.<ChangeableText>get("textNamePlayer1").getText());
		assertEquals("2", prefs.gettotalWins(home));
		assertEquals("5", prefs.gettotalLosts(home));

		driver.touchDie();
		// The die already spins when the board opens, so one touch rolls. settle then waits for
		// the player's move and any answer from the computer.
		driver.settle();
		int square = driver.<Integer>get("posicionPlayer1");
		assertTrue(square >= 1 && square <= 12);
		// Stopping on square 9 or 12 gives the player another roll, so only on other squares must
		// the computer already have moved.
		if (square != 9 && square != 12) {
			assertTrue(driver.<Integer>get("posicionPlayer2") > 0);
		}
		// Once the computer has answered, or after the extra roll, the turn is back with player 1
		// and the die spins for the next touch.
		assertEquals(1, (int) driver.<Integer>get("turno"));
		assertTrue(driver.die().isAnimationRunning());
	}

	@Test
	public void reachingTheGoalCountsAWinAndShowsTheVictoryScreen() throws Exception {
		GameDriver driver = openGame();
		driver.set("posicionPlayer1", 60);
		// 60 + 3 = 63, the goal square.
		driver.roll(3);
		assertEquals("1", prefs.gettotalWins(home));
		// The cloud save is rewritten from the new totals: one win and zero losses.
		assertArrayEquals(new byte[] {1, 0}, cloudSave());
		assertTrue(playGames().getBoolean("achievement_YOUR_ACHIEVEMENT_ID_1", false));
		assertTrue(playGames().getBoolean("achievement_YOUR_ACHIEVEMENT_ID_8", false));
		assertEquals(1, playGames().getLong("score_YOUR_LEADERBOARD_ID", 0));
		assertEquals(VictoryActivity.class.getName(), startedScreen(driver));
		// The board finishes itself after starting the victory screen.
		assertTrue(driver.game.isFinishing());
	}

	@Test
	public void computerReachingTheGoalCountsALossAndShowsTheDefeatScreen() throws Exception {
		GameDriver driver = openGame();
		driver.set("posicionPlayer2", 60);
		// The computer's move is called directly with a fixed roll of 3, so piece 2 goes from 60
		// to 63.
		Method computer = OcaActivity1Player.class.getDeclaredMethod("moverFichaComputer", int.class);
		computer.setAccessible(true);
		computer.invoke(driver.game, 3);
		driver.settle();
		assertEquals("1", prefs.gettotalLosts(home));
		assertArrayEquals(new byte[] {0, 1}, cloudSave());
		assertEquals(DerrotaActivity.class.getName(), startedScreen(driver));
	}

	@Test
	public void quittingFromTheMenuCountsALoss() throws Exception {
		GameDriver driver = openGame();
		driver.game.onBackPressed();
		// (287, 500) is the quit item of the menu that back opens; OcaActivityTest touches (287,
		// 455) to return instead.
		driver.touch(287, 500);
		assertTrue(driver.game.isFinishing());
		assertEquals("1", prefs.gettotalLosts(home));
		assertArrayEquals(new byte[] {0, 1}, cloudSave());
	}

	@Test
	public void cloudAnswersSetTheTotals() throws Exception {
		OcaActivity1Player game = (OcaActivity1Player) openGame().game;
		// A STATUS_OK answer copies its two bytes into the totals as "7" and "3".
		game.onStateLoaded(GamesClient.STATUS_OK, 0, new byte[] {7, 3});
		assertEquals("7", prefs.gettotalWins(home));
		assertEquals("3", prefs.gettotalLosts(home));

		// Key not found resets both totals to "0".
		game.onStateLoaded(AppStateClient.STATUS_STATE_KEY_NOT_FOUND, 0, null);
		assertEquals("0", prefs.gettotalWins(home));
		assertEquals("0", prefs.gettotalLosts(home));

		new AppStateClient(home).updateState(0, new byte[] {4, 1});
		// Reconnect-required makes the game load again. That load reads {4, 1} from the file and
		// answers through the main looper, hence the idle before the asserts.
		game.onStateLoaded(GamesClient.STATUS_CLIENT_RECONNECT_REQUIRED, 0, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("4", prefs.gettotalWins(home));
		assertEquals("1", prefs.gettotalLosts(home));
	}

	@Test
	public void networkErrorsFallBackToTheLocalTotals() throws Exception {
		GameDriver driver = openGame();
		OcaActivity1Player game = (OcaActivity1Player) driver.game;
		prefs.setTotalWins(game, "6");
		prefs.setTotalLosts(game, "2");
		// On stale data the game builds cloudData from the local totals 6 and 2, and the toast
		// ends with isError:false.
		game.onStateLoaded(GamesClient.STATUS_NETWORK_ERROR_STALE_DATA, 0, null);
		assertArrayEquals(new byte[] {6, 2}, driver.<byte[]>get("cloudData"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("isError:false"));

		// With the stored wins emptied, the no-data error ends its toast with isError:true.
		prefs.setTotalWins(game, "");
		game.onStateLoaded(GamesClient.STATUS_NETWORK_ERROR_NO_DATA, 0, null);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("isError:true"));
	}
}
