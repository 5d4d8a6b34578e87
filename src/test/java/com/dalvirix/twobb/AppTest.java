/*
 * Robolectric tests that drive the splash, the menu, the exit dialog and the play buttons. Coins
 * are seeded in the dianjin_ledger preferences that DianJinPlatform reads, and the marker in
 * person2, before each activity is built, so the balance answer sees them. Dialog clicks and
 * posted work run only when the main looper is idled. Waits on background unpacking poll with real
 * sleeps.
 */
package com.dalvirix.twobb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.seleuco.mame4all.MAME4all;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Puts coins in the offer-wall stand-in's ledger. */
	private static void setCoins(float coins) {
		prefs("dianjin_ledger").edit().putFloat("balance", coins).commit();
	}

	private static float coins() {
		// -1 marks a ledger with no balance written, so it differs from the 0 that the tests spend
		// down to.
		return prefs("dianjin_ledger").getFloat("balance", -1F);
	}

	private static WelcomeActivity menuWith(float coins) {
		setCoins(coins);
		// setup takes the menu through its whole start; tests using this click at once and expect
		// the loaded branch, so balanceLoaded must already be true.
		return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	/** Clicks a dialog button; the dialog hands the click on through the main looper. */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean offerWallAskedFor() {
		// The log Robolectric keeps for this tag is the only sign that the offer wall was
		// requested.
		return ShadowLog.getLogsForTag("DianJinPlatform").stream()
				.anyMatch(log -> log.msg.equals("offer wall asked for"));
	}

	private static void pressBack(Activity activity) {
		// A full down and up pair, as a real press sends, so the activity sees Back whether it
		// acts on key down or key up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// Splash and menu

	@Test
	public void splashOpensMenuAfterItsDelayAndCloses() throws Exception {
		long start = System.currentTimeMillis();
		Activity splash = Launch.startLauncher();
		assertTrue(splash instanceof LoadActivity);
		// Back on the splash must leave it running, and the delayed launch must still follow.
		pressBack(splash);
		assertFalse(splash.isFinishing());
		Intent next = Launch.nextStarted(splash);
		// The wait uses real time, so this asserts that at least 3000 ms passed before the menu
		// was started.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void playWaitsForTheBalanceFromTheLedger() {
		setCoins(35F);
		// Only create(), unlike menuWith, so the balance answer has not been handled yet and the
		// click takes the waiting branch.
		WelcomeActivity menu = Robolectric.buildActivity(WelcomeActivity.class).create().get();
		menu.findViewById(R.id.play_2).performClick();
		assertTrue(menu.loadingDialog.isShowing());
		// ProgressDialog extends AlertDialog, so the waiting dialog is the latest one Robolectric
		// recorded.
		assertSame(menu.loadingDialog, ShadowAlertDialog.getLatestAlertDialog());

		// Idling runs the posted refreshTask, which stores the balance, sets the flag and closes
		// the waiting dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(35F, WelcomeActivity.coinBalance, 0F);
		assertTrue(menu.balanceLoaded);
		assertFalse(menu.loadingDialog.isShowing());
	}

	@Test
	public void backOpensExitDialogWhoseButtonsReachOfferWallOrLeave() {
		WelcomeActivity menu = menuWith(0F);
		pressBack(menu);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("要离开游戏街机游戏吗？", shadowOf(dialog).getMessage());
		// The positive button requests the offer wall and leaves the menu open; the negative
		// button on a new dialog finishes it.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(offerWallAskedFor());
		assertFalse(menu.isFinishing());

		pressBack(menu);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(menu.isFinishing());
	}

	// Play buttons

	@Test
	public void trialHasEndedAndItsEarnButtonReachesOfferWall() {
		// With zero coins and no marker, play_1 shows the trial-ended dialog, so startTime is not
		// before cutoffTime here; its neutral button requests the offer wall and starts no
		// activity.
		WelcomeActivity menu = menuWith(0F);
		menu.findViewById(R.id.play_1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的试玩已经结束！", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(offerWallAskedFor());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void coinsActivateUnpackAndStartEmulator() throws Exception {
		WelcomeActivity menu = menuWith(80F);
		menu.findViewById(R.id.play_2).performClick();
		assertUnpackedAndEmulatorStarted(menu);
		// 80 coins ending at 0 shows that activation spent them, and the stored marker shows that
		// it was recorded.
		assertEquals(0F, coins(), 0F);
		assertEquals("moonaa1sucess2", prefs("person2").getString("moonaa2", ""));
	}

	@Test
	public void savedMarkerUnpacksWithoutSpending() throws Exception {
		// With the marker already saved, play_3 unpacks without spending, so the ledger keeps its
		// 80.
		prefs("person2").edit().putString("moonaa2", "moonaa1sucess2").commit();
		WelcomeActivity menu = menuWith(80F);
		menu.findViewById(R.id.play_3).performClick();
		assertUnpackedAndEmulatorStarted(menu);
		assertEquals(80F, coins(), 0F);
	}

	@Test
	public void failedUnpackClosesTheDialogAndSaysSo() throws Exception {
		// A file where the game folder belongs, so no entry can be written.
		File folder = new File(Environment.getExternalStorageDirectory(), "com.dalvirix.twobb");
		folder.getParentFile().mkdirs();
		// createNewFile returns false if the path already exists, so this also rejects a folder
		// left behind by another test.
		assertTrue(folder.createNewFile());
		WelcomeActivity menu = menuWith(80F);
		menu.findViewById(R.id.play_2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Unpacking runs on its own thread, so this sleeps and idles up to 100 times, about 10 s,
		// until WelcomeHandler's toast appears.
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("游戏加载失败,请检查存储卡后重试", ShadowToast.getTextOfLatestToast());
		// The dialog the click opened must have been closed by the failure message.
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	/**
	 * Waits for MAME4all to be started, checks that a ROM file was written under the game folder,
	 * then idles so that WelcomeHandler's success toast can show.
	 */
	private static void assertUnpackedAndEmulatorStarted(WelcomeActivity menu) throws InterruptedException {
		Intent started = Launch.nextStarted(menu);
		assertEquals(MAME4all.class.getName(), started.getComponent().getClassName());
		File rom = new File(Environment.getExternalStorageDirectory(), "com.dalvirix.twobb/roms/placeholder.txt");
		assertTrue(rom.isFile());
		// The toast comes from a handler message, which runs only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("游戏加载完毕,请点击左上角投币按钮后开始游戏", ShadowToast.getTextOfLatestToast());
	}
}
