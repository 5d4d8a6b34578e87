/*
 * Gives AppTest its helpers and adds a runnable entry test. startLauncher finds the launcher
 * activity through the package manager instead of naming it, and nextStarted polls Robolectric's
 * record of started intents. start chains the two, then builds the target activity by hand from
 * the intent, because Robolectric records starts but does not launch them.
 */
package com.dalvirix.twobb;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=Launch): runs the app in Robolectric from the
 * manifest's launcher activity, waits out the splash and prints where it lands. Its name matches
 * none of surefire's patterns, so mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the activity that the manifest names as MAIN/LAUNCHER. */
	static Activity startLauncher() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// get(0) takes the first match; with no launcher activity in the manifest the list is
		// empty and this throws IndexOutOfBoundsException.
		String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
		// The main intent is passed on so the activity gets what a launcher would deliver;
		// asSubclass throws ClassCastException if the named class is not an Activity.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
	}

	/** The next activity that the given one starts, waiting up to 10 s for a background thread. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		Intent intent;
		// getNextStartedActivity removes the intent it returns, so each call gives the next one;
		// after 10 s with nothing started this returns null.
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		return intent;
	}

	@Test
	public void start() throws Exception {
		Activity splash = startLauncher();
		System.out.println("Launcher: " + splash.getClass().getSimpleName());
		Intent next = nextStarted(splash);
		assertNotNull("the splash opened nothing", next);
		Activity menu = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Landed on: " + menu.getClass().getSimpleName());
		// Reading the three play buttons' text shows that the menu layout inflated with the ids
		// PlayClickListener switches on.
		for (int id : new int[] {R.id.play_1, R.id.play_2, R.id.play_3}) {
			System.out.println("  button: " + ((Button) menu.findViewById(id)).getText());
		}
	}
}
