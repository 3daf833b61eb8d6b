/*
 * Tests the sign-in screen with and without a Google-type account in the shadow AccountManager. A
 * click signs in and starts the online screen, a failed sign-in leaves the screen as it was, and
 * sign-out swaps the buttons and stops automatic sign-in on later opens. Another button reports
 * whether the Play services package is installed. started empties the started-activity queue, so
 * each assertion sees only the screens opened since the previous call.
 */
package com.dalvivan.ocados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvivan.ocados.andengine.OcaActivity1Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

	private static SignInActivity open() {
		SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The account type "com.google" is what sign-in needs; the second test shows that without such
	 * an account sign-in fails.
	 */
	private static void addGoogleAccount() {
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("ana@example.com", "com.google"));
	}

	/** The screens started since the last call, the newest first. */
	private static List<String> started(android.app.Activity activity) {
		List<String> screens = new ArrayList<String>();
		// Loops until getNextStartedActivity returns null, which leaves the queue empty for the
		// next check.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
			screens.add(next.getComponent().getClassName());
		}
		return screens;
	}

	@Test
	public void signInLeadsToTheOnlineScreenAndItsQuickGame() {
		addGoogleAccount();
		SignInActivity signIn = open();
		// Merely opening the screen starts nothing before the user has signed in.
		assertEquals(Arrays.asList(), started(signIn));
		signIn.findViewById(R.id.sign_in_button).performClick();
		// The sign-in result is delivered through the main looper, so it must be idled before the
		// started screens are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(OnlineMainActivity.class.getName()), started(signIn));
		// The sign-in screen stays open underneath the online screen rather than finishing.
		assertFalse(signIn.isFinishing());
		assertEquals(View.VISIBLE, signIn.findViewById(R.id.sign_out_button).getVisibility());

		// Built directly and not from the started intent, since only its quick game button is
		// under test here.
		OnlineMainActivity online = Robolectric.buildActivity(OnlineMainActivity.class).setup().get();
		online.findViewById(R.id.quickgameButton).performClick();
		assertEquals(Arrays.asList(OcaActivity1Player.class.getName()), started(online));
	}

	@Test
	public void withoutAnAccountSignInFailsAndTheScreenRemains() {
		SignInActivity signIn = open();
		signIn.findViewById(R.id.sign_in_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(), started(signIn));
		assertFalse(signIn.isFinishing());
		assertEquals(View.VISIBLE, signIn.findViewById(R.id.sign_in_button).getVisibility());
	}

	@Test
	public void signOutSwapsTheButtonsAndStopsSigningInByItself() {
		addGoogleAccount();
		SignInActivity first = open();
		first.findViewById(R.id.sign_in_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Drains the first screen's intent so that the checks on the next screen see only that
		// screen's own starts.
		started(first);

		SignInActivity signedIn = open();
		// A fresh screen goes to the online screen by itself, because the earlier sign-in carries
		// over to a new activity.
		assertEquals(Arrays.asList(OnlineMainActivity.class.getName()), started(signedIn));
		signedIn.findViewById(R.id.sign_out_button).performClick();
		assertEquals(View.VISIBLE, signedIn.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(View.GONE, signedIn.findViewById(R.id.sign_out_button).getVisibility());

		// After sign-out a newly opened screen starts nothing, so the sign-out also carries over.
		assertEquals(Arrays.asList(), started(open()));
	}

	@Test
	public void playServicesCheckTellsWhetherTheServicesAreInstalled() {
		SignInActivity signIn = open();
		TextView result = signIn.findViewById(R.id.isPlayServicesText);
		signIn.findViewById(R.id.googleButton).performClick();
		// With no Play services package installed, the exact failure text is expected.
		assertEquals("No esta instalado google play services correctamente1", result.getText().toString());

		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		// Registering a package under the Play services name in the shadow package manager changes
		// what the next click reports in the same text view.
		shadowOf(signIn.getPackageManager()).installPackage(services);
		signIn.findViewById(R.id.googleButton).performClick();
		assertEquals("Google Play Services instalado correctamente", result.getText().toString());
	}
}
