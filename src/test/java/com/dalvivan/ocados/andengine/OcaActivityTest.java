/*
 * Plays the two-player local board, opened from the names screen's Play click, and checks its
 * rules through the game's own fields. The cases cover die touches, the lock while background
 * tasks run, the back and menu scene, goose, inn, maze, skull, bouncing past the goal, and
 * winning. GameDriver.roll forces a chosen roll and settle waits for the tasks, so each rule test
 * can set a start square and then assert the square and turn that follow. turno holds 1 while
 * player 1 is to play and 2 for player 2.
 */
package com.dalvivan.ocados.andengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalvivan.ocados.LocalNamesActivity;
import com.dalvivan.ocados.R;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcaActivityTest {
	private OcaActivity game;
	private GameDriver driver;

	/** Play on the local names screen opens the board with the colours it saved. */
	@Before
	public void openTheBoardFromTheNamesScreen() {
		LocalNamesActivity names = Robolectric.buildActivity(LocalNamesActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		names.findViewById(R.id.playButton).performClick();
		// The board is built from the very intent the names screen started, so it sees whatever
		// that screen put into it.
		game = Robolectric.buildActivity(OcaActivity.class, shadowOf(names).getNextStartedActivity()).setup().get();
		driver = new GameDriver(game);
	}

	private int position(int player) throws Exception {
		return driver.<Integer>get("posicionPlayer" + player);
	}

	private int turn() throws Exception {
		return driver.<Integer>get("turno");
	}

	@Test
	public void touchesOnTheDieRollAndMoveThePiece() throws Exception {
		AnimatedSprite die = driver.die();
		Sprite piece = driver.get("fichaPlayer1");
		assertTrue(die.isAnimationRunning());
		// Both pieces start at negative x, off the visible board, until they first move.
		assertEquals(-200, piece.getX(), 0);
		assertEquals(-100, driver.<Sprite>get("fichaPlayer2").getX(), 0);

		driver.touchDie();
		// The first touch stops the spinning die and picks the roll, and the shown tile must be
		// one of six faces.
		assertFalse(die.isAnimationRunning());
		int move = driver.<Integer>get("actualMove");
		assertTrue(move >= 1 && move <= 6);
		assertTrue(Arrays.asList(7, 19, 3, 6, 11, 15).contains(die.getCurrentTileIndex()));
		driver.settle();
		int square = position(1);
		assertTrue(square >= 1 && square <= 12);
		assertEquals("Posicion:" + square, driver.<ChangeableText>get("textPosicionPlayer1").getText());
		// After settle, the turn has passed to player 2 unless the piece stopped on 9 or 12.
		assertEquals(square == 9 || square == 12 ? 1 : 2, turn());
		assertTrue(piece.getX() != -200);

		driver.touchDie();
		// The next touch sets the die spinning again for the coming roll.
		assertTrue(die.isAnimationRunning());
	}

	@Test
	public void theDieWaitsUntilTheLastRollHasPassedTheTurn() throws Exception {
		CountDownLatch tasksHeld = new CountDownLatch(1);
		// A task waiting on the latch blocks the serial executor, so the game's background tasks
		// queue behind it and the turn cannot pass.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				tasksHeld.await(60, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		try {
			driver.touchDie();
			int square = position(1);
			driver.touchDie();
			driver.touchDie();
			// The extra touches are ignored while the last roll's task is pending, so the square
			// and the turn stay put.
			assertEquals(square, position(1));
			assertEquals(1, turn());
		} finally {
			// Released in finally so that a failing assertion never leaves the executor blocked
			// for up to 60 seconds.
			tasksHeld.countDown();
		}
		driver.settle();
		driver.touchDie();
		assertTrue(driver.die().isAnimationRunning());
	}

	@Test
	public void backOpensTheMenuWhoseItemsReturnOrQuit() {
		game.onBackPressed();
		assertTrue(game.getEngine().getScene().hasChildScene());
		// (287, 455) is the menu's return item and removes the child scene; (287, 500) below it
		// quits.
		driver.touch(287, 455);
		assertFalse(game.getEngine().getScene().hasChildScene());
		// The menu key opens the same child scene as back.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(game.getEngine().getScene().hasChildScene());
		driver.touch(287, 500);
		assertTrue(game.isFinishing());
	}

	@Test
	public void gooseSquareMovesToTheNextGooseAndRollsAgain() throws Exception {
		driver.set("posicionPlayer1", 3);
		// 3 + 2 = 5 is a goose square. The piece jumps on to 9 and player 1 keeps the turn.
		driver.roll(2);
		assertEquals(9, position(1));
		assertEquals(1, turn());
	}

	@Test
	public void innCostsTheNextTurn() throws Exception {
		driver.set("posicionPlayer1", 16);
		// 16 + 3 = 19 is the inn. After player 2's first roll of 1 the turn stays with player 2,
		// because player 1 misses it; after the second roll it returns to player 1.
		driver.roll(3);
		assertEquals(19, position(1));
		assertEquals(2, turn());
		driver.roll(1);
		assertEquals(2, turn());
		driver.roll(1);
		assertEquals(1, turn());
	}

	@Test
	public void gameGoesOnAfterTheMaze() throws Exception {
		driver.set("posicionPlayer1", 40);
		// 40 + 2 = 42 is the maze. The turn passes, and player 2's roll of 1 then moves piece 2 to
		// square 1.
		driver.roll(2);
		assertEquals(42, position(1));
		assertEquals(2, turn());
		driver.roll(1);
		assertEquals(1, position(2));
	}

	@Test
	public void skullSendsThePieceBackToTheStart() throws Exception {
		driver.set("posicionPlayer1", 55);
		// 55 + 3 = 58, which sends the piece back to 0.
		driver.roll(3);
		assertEquals(0, position(1));
	}

	@Test
	public void pastTheGoalThePieceBouncesBackByTheExcess() throws Exception {
		driver.set("posicionPlayer1", 60);
		// One penalty turn for player 2 lets player 1 roll again. 60 + 6 = 66 is 3 past 63, so the
		// piece bounces back to 60. From 62, 62 + 6 = 68 is 5 past, giving 58, the square that
		// sends the piece to 0.
		driver.set("turnosCastigoPlayer2", 1);
		driver.roll(6);
		assertEquals(60, position(1));
		assertEquals("Posicion:60", driver.<ChangeableText>get("textPosicionPlayer1").getText());
		driver.set("posicionPlayer1", 62);
		driver.roll(6);
		assertEquals(0, position(1));
	}

	@Test
	public void reachingTheGoalWinsAndStopsTheDie() throws Exception {
		driver.set("posicionPlayer1", 60);
		driver.roll(3);
		assertEquals(63, position(1));
		// The win sprite shows, and a later die touch leaves the animation state unchanged.
		assertTrue(driver.<Sprite>get("spriteWin").isVisible());
		AnimatedSprite die = driver.die();
		boolean spinning = die.isAnimationRunning();
		driver.touchDie();
		assertEquals(spinning, die.isAnimationRunning());
	}

	@Test
	public void gooseOnToTheGoalWinsToo() throws Exception {
		driver.set("posicionPlayer1", 55);
		// 55 + 4 = 59 is a goose square that jumps on to 63 and wins. More touches and a settle
		// leave the piece on 63.
		driver.roll(4);
		assertEquals(63, position(1));
		assertTrue(driver.<Sprite>get("spriteWin").isVisible());
		driver.touchDie();
		driver.touchDie();
		driver.settle();
		assertEquals(63, position(1));
	}
}
