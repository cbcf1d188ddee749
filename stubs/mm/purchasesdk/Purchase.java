/*
 * Stand-in for the MM purchase SDK (billing is not rebuilt): init succeeds, and every order is
 * reported unpaid, unless a test's own call to setPaid(true) makes the orders pay.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final int INIT_OK = 100;
	private static final int ORDER_OK = 102;
	private static final int NOT_PAID = 401;

	private static Purchase sInstance;
	private static boolean sPaid;
	private int orders;

	public static Purchase getInstance() {
		if (sInstance == null)
			sInstance = new Purchase();
		return sInstance;
	}

	/** For tests only: whether the following orders pay. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static String getReason(int code) {
		return code == INIT_OK ? "初始化成功" : code == ORDER_OK ? "订购成功"
				: code == NOT_PAID ? "未付费" : "未知错误(" + code + ")";
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public String order(Context context, String paycode, OnPurchaseListener listener) {
		orders++;
		String tradeId = "TRADE" + orders;
		if (!sPaid) {
			listener.onBillingFinish(NOT_PAID, null);
			return tradeId;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("OrderId", "ORDER" + orders);
		result.put("TradeID", tradeId);
		listener.onBillingFinish(ORDER_OK, result);
		return tradeId;
	}
}
