/*
 * Robolectric tests that start MarioRun fully before each test and check its results from outside:
 * the latest dialog and toast, the "payid,result" strings that reach ShadowSanguoRun.payCallbacks,
 * and the UMGameAgent log messages read back through ShadowLog. Purchase's paid flag and
 * payCallbacks are static, so the setup and teardown reset them around every test.
 */
package com.NorveLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cocos2dcpp.ShadowSanguoRun;

import com.ixdemex.sanguorun.SanguoRun;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarioRunTest {
	private ActivityController<MarioRun> controller;
	private MarioRun activity;

	@Before
	public void start() {
		// This list is static and outlives each test, so it is cleared before setup, which could
		// otherwise follow pay callbacks from an earlier test.
		ShadowSanguoRun.payCallbacks.clear();
		controller = Robolectric.buildActivity(MarioRun.class).setup();
		activity = controller.get();
	}

	@After
	public void unpay() {
		// The paid flag is static, so leaving it true would make the next test's orders pay.
		Purchase.setPaid(false);
	}

	/**
	 * Gives every UMGameAgent log message in logging order; the activity's own setup already adds
	 * entries such as "init", so tests compare only the tail.
	 */
	private static List<String> analytics() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent"))
			calls.add(item.msg);
		return calls;
	}

	private Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void launchSetsTitleViewDialogBillingAndAnalytics() {
		assertEquals("MarioRun(APPID:YOUR_MM_APPID)", activity.getTitle().toString());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertEquals("请稍候...", shadowOf((ProgressDialog) dialog()).getMessage());
		assertSame(Purchase.getInstance(), MarioRun.purchase);
		assertTrue(analytics().contains("init"));
	}

	/**
	 * No call is needed here: setup alone runs the purchase init, which reports code 100, and
	 * Purchase.getReason gives "初始化成功" for that code.
	 */
	@Test
	public void initResultClosesDialogAndShowsText() {
		assertFalse(dialog().isShowing());
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payResultReachesTheGame() {
		// Three calls give one callback each: unpaid gives "1,0", paid gives "4,1", and paid after
		// the PAYCODE preference is set gives "12,1".
		SanguoRun.showPay(4);
		Purchase.setPaid(true);
		SanguoRun.showPay(4);
		// commit stores the value before the next showPay runs.
		activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("PAYCODE", "30000902546201").commit();
		SanguoRun.showPay(4);
		assertEquals(List.of("1,0", "4,1", "12,1"), ShadowSanguoRun.payCallbacks);
	}

	@Test
	public void queryAndUnsubscribeResultsCloseDialog() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		// Init has already closed the dialog, so it is shown again before each callback; 401 is
		// the code Purchase reports for an unpaid order.
		dialog().show();
		listener.onQueryFinish(401, null);
		assertFalse(dialog().isShowing());
		dialog().show();
		listener.onUnsubscribeFinish(401);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void gameEventsReachAnalytics() {
		SanguoRun.UMENG_Event("start");
		SanguoRun.UMENG_EventMap("shop", "coin", 3, "gem", 5, "life", 7);
		SanguoRun.UMENG_EventBegin("level");
		SanguoRun.UMENG_EventEnd("level");
		SanguoRun.UMENG_SetPlayerInfo("player", 1);
		List<String> calls = analytics();
		// The map text keeps the order in which the map prints, not the argument order, and
		// setPlayerInfo("player", 1) yields two log lines, the first ending in an empty source.
		assertEquals(List.of("onEvent start", "onEvent shop {gem=5, life=7, coin=3}", "onEventBegin level",
				"onEventEnd level", "setPlayerInfo player 0 1 ", "setPlayerLevel level-0"),
				calls.subList(calls.size() - 6, calls.size()));
	}

	@Test
	public void resumeAndPauseReachAnalytics() {
		// Setup has already logged its own onResume, so only the last two entries are checked.
		controller.pause().resume();
		List<String> calls = analytics();
		assertEquals(List.of("onPause", "onResume"), calls.subList(calls.size() - 2, calls.size()));
	}

	@Test
	public void simOperatorGivesNameAndEvent() {
		// Each row holds an operator code, the expected name and the expected event; 46000 and
		// 46002 give the same result.
		String[][] cases = { { "46000", "中国移动", "sim_yidong" }, { "46002", "中国移动", "sim_yidong" },
				{ "46001", "中国联通", "sim_liantong" }, { "46003", "中国电信", "sim_dianxin" } };
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			assertEquals(c[1], activity.readSIMCard());
			assertEquals("onEvent " + c[2], analytics().get(analytics().size() - 1));
		}
		// An unrecognised code gives "未知" and logs no event, which the unchanged log count shows.
		shadowOf(tm).setSimOperator("31026");
		int before = analytics().size();
		assertEquals("未知", activity.readSIMCard());
		assertEquals(before, analytics().size());
	}

	@Test
	public void gameSwitches() {
		assertTrue(SanguoRun.IsOverExamination());
		assertFalse(SanguoRun.IsCustomizedPlayView());
		assertTrue(SanguoRun.IsLuekeng());
	}

	@Test
	public void payIdsMatchGoodsIdsBySuffix() {
		for (int payid = 1; payid <= 12; payid++)
			assertEquals(payid, MarioRun.getPayId("x" + activity.getMMGoodsID(payid)));
		// A code with an unlisted ending gives 0, and payid 13 gives an empty goods ID.
		assertEquals(0, MarioRun.getPayId("30000902546299"));
		assertEquals("", activity.getMMGoodsID(13));
	}
}
