/*
 * Receives the purchase SDK's callbacks for init, billing, query and unsubscribe, builds a
 * readable result string for each, and reports outcomes. A billing outcome goes back to the game
 * through MarioRun.payCallback, with the product found from the paycode the SDK returns. The init
 * result is posted to the IAPHandler as message 10000. The billing, query and unsubscribe
 * callbacks each end by dismissing the activity's progress dialog.
 */
package com.NorveLor;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private MarioRun context;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws if the context is not a MarioRun; the listener needs the activity itself
		// to call dismissProgressDialog.
		this.context = (MarioRun) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int resuletCode, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + resuletCode);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);

		// Codes 102, 104 and 1001 take the success path; any other code reports payCallback(1, 0)
		// to the game and replaces the text with the SDK's reason.
		switch (resuletCode) {
		default:
			MarioRun.payCallback(1, 0);
			result = "订购结果："
					+ Purchase.getReason(resuletCode);
			break;
		case 102: 
		case 104: 
		case 1001: 
			// On a success code with no details map, nothing is reported to the game, but the
			// dialog is still dismissed below.
			if (arg1 != null) {
				String tempStr = (String) arg1.get("LeftDay");
				if (tempStr != null && tempStr.trim().length() != 0) {
					result = result + ",剩余时间 ： " + tempStr;
				}
				tempStr = (String) arg1.get("OrderId");
				if (tempStr != null && tempStr.trim().length() != 0) {
					result = result + ",OrderID ： " + tempStr;
				}
				tempStr = (String) arg1.get("Paycode");
				if (tempStr != null && tempStr.trim().length() != 0) {
					result = result + ",Paycode:" + tempStr;
				}
				// Whatever the Paycode entry held is kept for getPayId, even if it was blank; a
				// paycode matching none of its suffixes gives id 0, which is still passed on with
				// result 1.
				String paycode = tempStr;
				tempStr = (String) arg1.get("TradeID");
				if (tempStr != null && tempStr.trim().length() != 0) {
					result = result + ",tradeID:" + tempStr;
				}
				tempStr = (String) arg1.get("OrderType");
				if (tempStr != null && tempStr.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + tempStr;
				}
				
				int payid = MarioRun.getPayId(paycode);
				Log.e("0000000", "aaa" + payid);
				MarioRun.payCallback(payid, 1);
			}
			break;
		}
		// Reached on every billing outcome, so the dialog never stays open after an order
		// finishes.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int resuletCode) {
		Log.d(TAG, "Init finish, status code = " + resuletCode);
		// Only init posts to the handler; the result text travels in message.obj.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(resuletCode);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(int resuletCode, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + resuletCode);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 keeps the "already purchased" text with its details; any other code gets
		// just the SDK reason.
		switch (resuletCode) {
		case 101:
			String tempStr = (String) arg1.get("LeftDay");
			if (tempStr != null && tempStr.trim().length() != 0) {
				result = result + ",剩余时间 ： " + tempStr;
			}
			tempStr = (String) arg1.get("OrderId");
			if (tempStr != null && tempStr.trim().length() != 0) {
				result = result + ",OrderID ： " + tempStr;
			}
			tempStr = (String) arg1.get("Paycode");
			if (tempStr != null && tempStr.trim().length() != 0) {
				result = result + ",Paycode:" + tempStr;
			}
			break;
		default:
			result = "查询结果：" + Purchase.getReason(resuletCode);
			
		}
		System.out.println(result);
		
		context.dismissProgressDialog();
				
	}

	@Override
	public void onUnsubscribeFinish(int resuletCode) {
		// Unsubscribing only prints the SDK reason; nothing is sent to the game.
		String result = "退订结果："
				+ Purchase.getReason(resuletCode);
		System.out.println(result);
		context.dismissProgressDialog();
	}
	}
