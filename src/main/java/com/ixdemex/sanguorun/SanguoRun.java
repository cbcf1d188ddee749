/*
 * Activity whose static methods forward event tracking, player info, the examination check and
 * payment requests to MarioRun, answer two queries with fixed values, and declare a native
 * callback for payment results.
 */
package com.ixdemex.sanguorun;

import com.NorveLor.MarioRun;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SanguoRun extends Cocos2dxActivity{

	
	public static void UMENG_Event(String strEvent)
	{
		MarioRun.UMENG_Event(strEvent);
	}
	
	public static void UMENG_EventMap(String strEvent,String type1,int sum1,String type2,int sum2,String type3,int sum3)
	{
		MarioRun.UMENG_EventMap(strEvent, type1, sum1, type2, sum2, type3, sum3);
	}
	
	public static void UMENG_EventBegin(String strEvent)
	{
		MarioRun.UMENG_EventBegin(strEvent);
	}
	
	public static void UMENG_EventEnd(String strEvent)
	{
		MarioRun.UMENG_EventEnd(strEvent);
	}
	
	public static void UMENG_SetPlayerInfo(String strAccount,int gender)
	{
		MarioRun.UMENG_SetPlayerInfo(strAccount, gender);
	}
	
	/**
	 * Still calls MarioRun's check, but always returns false whatever it reports.
	 */
	public static boolean IsCustomizedPlayView()
	{
		MarioRun.IsCustomizedPlayView();
		return false;
	}
	
	public static boolean IsOverExamination()
	{
		
		boolean oldDate = MarioRun.IsOverExamination();

		return oldDate;
	}
	
	/**
	 * Always true, with no call to MarioRun.
	 */
	public static boolean IsLuekeng()
	{
		return true;
	}
	
	public static void showPay(int payid){
		MarioRun.showPay(payid);
	}
	
	/**
	 * The body is supplied by native code; Java passes the pay id and its result into it.
	 */
	public static  native void payCallback(int payid,int payResult);
	
	
}
