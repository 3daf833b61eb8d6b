/*
 * Checks under Robolectric that the manifest's launcher intent resolves to MainActivity and shows
 * its two labelled buttons. It also checks that each button and each menu item starts its own
 * screen, reading the started intents back one at a time from the shadow's queue.
 */
package com.dalvivan.ocados;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The start: the launcher intent of the manifest opens MainActivity and shows its buttons. */
	@Test
	public void launcherOpensMainActivity() {
		// The intent comes from the package manager, so this also checks the manifest's launcher
		// entry and not just the activity class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalvivan.ocados");
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Button local = activity.findViewById(R.id.localButton);
		Button online = activity.findViewById(R.id.onlineButton);
		// Prints to the test log only and asserts nothing.
		System.out.println("Started " + activity.getTitle() + ": [" + local.getText() + "] [" + online.getText() + "]");
		assertEquals("Local", local.getText().toString());
		assertEquals("Online", online.getText().toString());
	}

	@Test
	public void buttonsAndMenuStartTheirScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each click is checked before the next one, because getNextStartedActivity takes started
		// intents one at a time in order.
		activity.findViewById(R.id.localButton).performClick();
		assertStarted(activity, LocalNamesActivity.class);
		activity.findViewById(R.id.onlineButton).performClick();
		assertStarted(activity, SignInActivity.class);
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertStarted(activity, FavouriteColourActivity.class);
		shadowOf(activity).clickMenuItem(R.id.action_statistics);
		assertStarted(activity, StatisticsActivity.class);
		shadowOf(activity).clickMenuItem(R.id.action_help);
		assertStarted(activity, HelpActivity.class);
	}

	/**
	 * If nothing was started, getNextStartedActivity returns null and this fails with a
	 * NullPointerException rather than an assertion message.
	 */
	private static void assertStarted(Activity from, Class<? extends Activity> expected) {
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
