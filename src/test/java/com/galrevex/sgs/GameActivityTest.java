/*
 * Robolectric tests that drive GameActivity through the stubbed SDKs: launch and lifecycle
 * logging, the unpaid and paid purchase paths, billing code choice, the exit prompt, the
 * activation screen and redeem toasts. Each test gets a fresh activity through setup(). Toasts and
 * dialogs are read only after idling the main looper, because results posted through a Handler run
 * only then.
 */
package com.galrevex.sgs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * setup() has already produced two UMGameAgent log lines before a test runs, which is why the
	 * pause and resume entries sit at indexes 2 and 3.
	 */
	ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
	GameActivity activity = controller.get();

	private String latestToast() {
		// Idling runs the pending main-looper messages, such as the one IAPHandler receives,
		// before the latest toast is read.
		shadowOf(getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void launchShowsGameViewAndPauseResumeTellAnalytics() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		controller.pause().resume();
		assertEquals("onResume", ShadowLog.getLogsForTag("UMGameAgent").get(3).msg);
		assertEquals("onPause", ShadowLog.getLogsForTag("UMGameAgent").get(2).msg);
	}

	@Test
	public void buyGoodsUnpaidFailsAndPaidReachesGame() {
		// With the stubbed billing answering unpaid, buying item 7 must end in the failure toast.
		GameActivity.buyGoods(7);
		assertEquals("购买道具失败!", latestToast());
		// Passing true to a new listener sends a PAID message, which IAPHandler turns into
		// GameActivity.paySuccess().
		new IAPListener(activity, new IAPHandler(activity)).onPayResult(true);
		assertEquals("购买道具成功!", latestToast());
	}

	@Test
	public void billingCodes() {
		// Items pair by index with the two-digit suffix expected after the fixed prefix; for
		// example, item 1 and item 12 both expect 03.
		int[] items = {7, 10, 1, 12, 3, 11, 13};
		String[] codes = {"07", "10", "03", "03", "01", "01", "02"};
		for (int i = 0; i < items.length; i++) {
			GameActivity.buyGoods(items[i]);
			assertEquals("300009141532" + codes[i], activity.billIdx);
		}
	}

	@Test
	public void backKeyAndKeyEndAskBeforeExit() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(activity.isFinishing());
		// Cancelling must leave the activity running, and keyEnd must then raise the prompt again.
		GameActivity.keyEnd(0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void activationCodeScreenRefusesCode() {
		GameActivity.doDHM();
		shadowOf(getMainLooper()).idle();
		AlertDialog screen = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(screen).getView()).setText("HWQER0001");
		// The expected toast is the one the stub FuQianActiveCode gives for any code entered.
		screen.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("激活码无效!", latestToast());
	}

	@Test
	public void redeemResults() {
		String[] toasts = {"该兑换码已经使用过!", "兑换码使用成功!获得一颗还魂丹!", "兑换码使用成功!获得3个血瓶，3个怒气瓶!"};
		// Each result code pairs with the toast at the same index: 0 for an already used code, and
		// 1 and 2 for the two rewards.
		for (int resu = 0; resu < 3; resu++) {
			GameActivity.DHMResu(resu);
			assertEquals(toasts[resu], latestToast());
		}
	}
}
