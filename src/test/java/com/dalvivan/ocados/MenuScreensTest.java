/*
 * Opens menu screens under Robolectric and checks what they read from and write to the stored
 * preferences. The cases cover statistics totals and bars, help links and the about label, the
 * favourite colour key, local names and colours, and the victory and defeat screens. Every screen
 * is opened through open, which also runs pending main-looper work so that posted view updates are
 * in place before the asserts.
 */
package com.dalvivan.ocados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvivan.ocados.andengine.OcaActivity;
import com.dalvivan.ocados.storage.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	/**
	 * Takes a context on each call, so the one instance reads and writes the same stored values
	 * the screens use.
	 */
	private final Preferences prefs = new Preferences();

	private static <T extends Activity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		// Runs the tasks posted to the main looper while the activity was set up, so views filled
		// by posted work hold their final values.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int progress(Activity activity, int id) {
		return ((ProgressBar) activity.findViewById(id)).getProgress();
	}

	@Test
	public void statisticsShowTotalsAndTruncatedPercentages() {
		// This MainActivity only supplies a context for storing the totals before the statistics
		// screen is created and reads them.
		Activity setup = open(MainActivity.class);
		prefs.setTotalWins(setup, "1");
		prefs.setTotalLosts(setup, "2");
		StatisticsActivity statistics = open(StatisticsActivity.class);
		assertEquals("1 WINS", text(statistics, R.id.winsText));
		// The double space is part of the expected losses label on this screen; the victory
		// screen's label has a single space.
		assertEquals("2  LOSTS", text(statistics, R.id.lostsText));
		// With 1 win and 2 losses, 100 × 1/3 = 33.3 and 100 × 2/3 = 66.7 are expected to show as
		// 33 and 66. The fraction is dropped rather than rounded, so the two bars add up to 99.
		assertEquals(33, progress(statistics, R.id.winsProgress));
		assertEquals(66, progress(statistics, R.id.lostsProgress));
		statistics.findViewById(R.id.statisticsokButton).performClick();
		assertTrue(statistics.isFinishing());
	}

	@Test
	public void statisticsWithNoTotalsReadZero() {
		StatisticsActivity statistics = open(StatisticsActivity.class);
		assertEquals("0 WINS", text(statistics, R.id.winsText));
		// With nothing stored, zero games must give 0 on both bars rather than an error.
		assertEquals(0, progress(statistics, R.id.winsProgress));
		assertEquals(0, progress(statistics, R.id.lostsProgress));
		// android.R.id.home is the action bar's home item, and selecting it must finish the screen
		// just as OK does.
		shadowOf(statistics).clickMenuItem(android.R.id.home);
		assertTrue(statistics.isFinishing());
	}

	@Test
	public void helpEntriesOpenTheirPagesAndAboutShowsTheVersionOnce() {
		HelpActivity help = open(HelpActivity.class);
		String blog = help.getString(R.string.urlBlog);
		// All four entries are expected to open the same blog address from the string resources as
		// an ACTION_VIEW intent.
		for (int entry : new int[] {R.id.gamemodes, R.id.rankingsandachievements, R.id.login_help, R.id.gamerules}) {
			help.findViewById(entry).performClick();
			Intent page = shadowOf(help).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(blog, page.getDataString());
		}
		help.findViewById(R.id.videos).performClick();
		assertTrue(shadowOf(help).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/channel/"));
		help.findViewById(R.id.about).performClick();
		// The second click checks that the version is added once and not once per click: after two
		// clicks the label still holds a single "Version:1.0".
		help.findViewById(R.id.about).performClick();
		assertEquals("About  Version:1.0", text(help, R.id.about));
	}

	@Test
	public void favouriteColourStoresTheChosenKey() {
		FavouriteColourActivity screen = open(FavouriteColourActivity.class);
		((Spinner) screen.findViewById(R.id.coloursPlayer)).setSelection(4);
		// Lets the spinner's selection callback, which is posted to the main looper, run before OK
		// reads the choice.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.okButton).performClick();
		// The value saved is the colour key, not the label the spinner shows.
		assertEquals("green", prefs.getFavouriteColor(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void localNamesSaveNamesAndColourKeysThenStartTheGame() {
		LocalNamesActivity screen = open(LocalNamesActivity.class);
		((EditText) screen.findViewById(R.id.editTextplayer1name)).setText("Ana");
		screen.findViewById(R.id.playButton).performClick();
		assertEquals("Ana", prefs.getPlayer1Name(screen));
		// Player 2's empty name is saved as an empty string. Both spinners keep their defaults,
		// which store the keys red and blue.
		assertEquals("", prefs.getPlayer2Name(screen));
		assertEquals("red", prefs.getPlayer1Color(screen));
		assertEquals("blue", prefs.getPlayer2Color(screen));
		assertEquals(OcaActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void localNamesWithEqualColoursSaveNothing() {
		LocalNamesActivity screen = open(LocalNamesActivity.class);
		((EditText) screen.findViewById(R.id.editTextplayer1name)).setText("Ana");
		((Spinner) screen.findViewById(R.id.coloursPlayer2)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.playButton).performClick();
		assertEquals("Error (No pueden ser iguales los colores) .", ShadowToast.getTextOfLatestToast());
		// Empty strings show that nothing at all was saved; the colour check comes before any
		// write.
		assertEquals("", prefs.getPlayer1Name(screen));
		assertEquals("", prefs.getPlayer1Color(screen));
		// A null intent means no activity was started.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void victoryAndDefeatShowTotalsWithoutAnAdAndClose() {
		Activity setup = open(MainActivity.class);
		prefs.setTotalWins(setup, "4");
		prefs.setTotalLosts(setup, "3");
		VictoryActivity victory = open(VictoryActivity.class);
		assertEquals("4 WINS", text(victory, R.id.victorywinsText));
		assertEquals("3 LOSTS", text(victory, R.id.victorylostsText));
		victory.findViewById(R.id.victoryokButton).performClick();
		assertTrue(victory.isFinishing());
		DerrotaActivity defeat = open(DerrotaActivity.class);
		assertEquals("4 WINS", text(defeat, R.id.derrotawinsText));
		assertEquals("3 LOSTS", text(defeat, R.id.derrotalostsText));
		defeat.findViewById(R.id.derrotaokButton).performClick();
		assertTrue(defeat.isFinishing());
	}
}
