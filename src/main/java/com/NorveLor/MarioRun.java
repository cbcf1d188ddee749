/*
 * A Cocos2d-x activity that loads the native game library, sets up the purchase SDK and the
 * analytics agent, and exposes static bridge methods to the game code. showPay records a product
 * id and places an order on the UI thread; IAPListener then reports the outcome through
 * payCallback, which queues SanguoRun.payCallback on the GL thread. The static fields context,
 * purchase and mListener are set in onCreate, so the static methods that use them need onCreate to
 * have run first. Lookup tables map product ids 1 to 12 to paycode, name and price, and getPayId
 * maps a paycode back to its id.
 */
package com.NorveLor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixdemex.sanguorun.SanguoRun;
import com.umeng.analytics.game.UMGameAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MarioRun extends Cocos2dxActivity{

	
    /**
     * Written by showPay and read later on the UI thread by readPaycode.
     */
    static int mpayid;
    static String mpaycode;
    
   	static {
		// Runs at class load, so the native library is present before any native call.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for 5/6/5 colour bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
    
	
	private static MarioRun context;
	
	public static Purchase purchase;
	private static IAPListener mListener;
	static String TradeID;
	
	
	
	private static final String APPID 		= "YOUR_MM_APPID";
	private static final String APPKEY 		= "YOUR_MM_APPKEY";
	private static final String LEASE_PAYCODE = "";
	
    private ProgressDialog mProgressDialog;
    /**
     * Does nothing when the dialog is null or hidden, so the listener can call it after every
     * callback.
     */
    public void dismissProgressDialog() {
    	if (mProgressDialog != null && mProgressDialog.isShowing()) 
    		mProgressDialog.dismiss();
    }
	
    public static void payCallback(final int chargeType, final int result)
    {
    	// The native game code runs on the GL thread, so the call is queued there instead of
    	// running on the SDK's or UI thread.
    	Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				SanguoRun.payCallback(chargeType, result);
			}
    	});
    }
    
    private String readPaycode(){
    	// A stored "PAYCODE" entry in the "data" preferences overrides the table for every order;
    	// only without it does mpayid decide, e.g. mpayid 3 gives "30000902546204".
    	return getSharedPreferences("data", MODE_PRIVATE).getString("PAYCODE",
    			context.getMMGoodsID(mpayid));
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setTitle(getResources().getString(R.string.app_name) + "(" + "APPID:"+ APPID + ")");
		this.mProgressDialog = new ProgressDialog(this);
		this.mProgressDialog.setIndeterminate(true);
		this.mProgressDialog.setMessage("请稍候...");
		
		
		// Must be set before the listener is built and before purchase.init, which receive it.
		context = this;
        
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		
		purchase = Purchase.getInstance();
		try {
			// App info is set before init; if either step throws, the trace is printed and startup
			// carries on.
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {			
			e1.printStackTrace();
		}
		
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		showProgressDialog();
		UMGameAgent.setDebugMode(true);//友盟统计
		UMGameAgent.init(this);
		// The returned label is discarded; this call is made for its analytics event.
		readSIMCard();
		
	}

	private void showProgressDialog() {
		if(mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
		
				
	}
	
	public String readSIMCard()
	{
		TelephonyManager tm = (TelephonyManager) this
				 .getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = "";
		String operatorString = tm.getSimOperator();
		// A null operator string leaves the label empty and sends no event; a code outside the
		// listed ones gives the fallback label without an event.
		if (operatorString != null) {
			if (operatorString.equals("46000") || operatorString.equals("46002")) {
				simOperator = "中国移动";
				UMENG_Event("sim_yidong"); 
			} else if (operatorString.equals("46001")) {
				simOperator = "中国联通";
				UMENG_Event("sim_liantong");  
			} else if (operatorString.equals("46003")) {
				simOperator = "中国电信";
				UMENG_Event("sim_dianxin");  
			} else {
				simOperator = "未知";
			}
		}
		return simOperator;
	}
    
    
    @Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}
    
    
    public static void UMENG_Event(String strEvent)
    {
    	UMGameAgent.onEvent(MarioRun.getContext(), strEvent);  
    }
    public static void UMENG_EventMap(String strEvent, 
    		String type1, int sum1, String type2, int sum2,String type3, int sum3) //type类型，type类型下打点数量   
    {
    	// Counts are stored as strings; if two type names are equal, the later count overwrites
    	// the earlier one.
    	HashMap<String,String> map = new HashMap<String,String>();
    	map.put(type1, sum1 + "");
    	map.put(type2, sum2 + "");
    	map.put(type3, sum3 + "");
    	UMGameAgent.onEvent(MarioRun.getContext(), strEvent, map);
    }
    
    public static void UMENG_EventBegin(String strEvent)
    {
    	UMGameAgent.onEventBegin(MarioRun.getContext(), strEvent);
    }
    public static void UMENG_EventEnd(String strEvent)
    {
    	UMGameAgent.onEventEnd(MarioRun.getContext(), strEvent);  
    }
    
    public static void UMENG_SetPlayerInfo(String strAccount, int gender){
    	
    	// Only the account and gender come from the caller; 0 and an empty string fill the other
    	// fields, and the level is always "level-0".
    	UMGameAgent.setPlayerInfo(strAccount, 0, gender, "");
    	UMGameAgent.setPlayerLevel("level-0");
    }
    
    @Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
    
    public static boolean IsCustomizedPlayView()
    {
    	Log.e("333333333333333333","33333333333333333333333");
        return false;
    }
	
    static int getPayId(String paycode){
    	// Checks run in order and the first matching suffix wins; no match gives 0. It undoes
    	// getMMGoodsID, e.g. getMMGoodsID(12) gives "30000902546201" and getPayId of that gives
    	// 12.
    	return paycode.endsWith("30000902546202") ? 1 :
    		paycode.endsWith("30000902546203") ? 2 :
    		paycode.endsWith("30000902546204") ? 3 :
    		paycode.endsWith("30000902546205") ? 4 :
    		paycode.endsWith("30000902546206") ? 5 :
    		paycode.endsWith("30000902546207") ? 6 :
    		paycode.endsWith("30000902546208") ? 7 :
    		paycode.endsWith("30000902546209") ? 8 :
    		paycode.endsWith("30000902546210") ? 9 :
    		paycode.endsWith("30000902546211") ? 10 :
    		paycode.endsWith("30000902546212") ? 11 :
    		paycode.endsWith("30000902546201") ? 12 : 0;
    }
    
    String getMMGoodsID(int payid){
    	// Any id outside 1 to 12 gives an empty string.
    	return payid == 1 ? "30000902546202" :
    		payid == 2 ? "30000902546203" :
    		payid == 3 ? "30000902546204" :
    		payid == 4 ? "30000902546205" :
    		payid == 5 ? "30000902546206" :
    		payid == 6 ? "30000902546207" :
    		payid == 7 ? "30000902546208" :
    		payid == 8 ? "30000902546209" :
    		payid == 9 ? "30000902546210" :
    		payid == 10 ? "30000902546211" :
    		payid == 11 ? "30000902546212" :
    		payid == 12 ? "30000902546201" : "";
    }
    String getGoodsName(int payid) {
    	// Uses the same id numbering as getMMGoodsID; unknown ids give an empty string.
    	return payid == 1 ? "登陆奖励二" : payid == 2 ? "登陆奖励四" : payid == 3 ? "金币购买一" :
    		payid == 4 ? "金币购买二" : payid == 5 ? "金币购买三" : 
    		payid == 6 ? "扣关礼包" : payid == 7 ? "冲锋礼包" : payid == 8 ? "爱心礼包" : 
    		payid == 9 ? "感恩礼包（过关成功）" : payid == 10 ? "感恩礼包（过关失败）" : 
    		payid == 11 ? "幸运礼包" : payid == 12 ? "新手礼包" : 
    		"";
    }
    
    int getPrice(int payid) {
    	// Units are not shown here; ids 1 and 2 share a price, and any unknown id gives -1.
    	return payid == 1 ? 1600 :
    		payid == 2 ? 1600 :
    		payid == 3 ? 400 :
    		payid == 4 ? 800 :
    		payid == 5 ? 1500 :
    		payid == 6 ? 1200 :
    		payid == 7 ? 2000 :
    		payid == 8 ? 800:
    		payid == 9 ? 1200 :
    		payid == 10 ? 1200 :
    		payid == 11 ? 1000 :
    		payid == 12 ? 10 : -1;
    }
    
	private static final String kengBaoWorkData = "2020-05-19 01:00:00";
	
	// true once the current time is past the fixed date above
	public static boolean IsOverExamination()
	{
		// The constant is parsed again on each call, in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Date curTime = null;
		try {
			curTime = sdf.parse(kengBaoWorkData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		 
		Date now = new Date();
		return now.after(curTime);
	}
	public static void showPay(final int payid) {
		Log.e("11111111111111111111", "11111111111111111111111111111");
		// Set before the Runnable is posted so readPaycode sees this id when the order runs.
		mpayid = payid;
		Log.e(""+mpayid, "212121212");
		context.runOnUiThread(new Runnable() {
			
				@Override    
				public void run() {
					try {
						mpaycode = context.readPaycode();
						// order is called on the UI thread; the value it returns is kept in
						// TradeID, and a thrown exception is only printed.
						TradeID = purchase.order(context, mpaycode, mListener);
						
					} catch (Exception e) {			
						e.printStackTrace();
					}

					
				}
			});
	    
		
	}

}
