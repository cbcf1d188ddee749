/*
 * Stand-in for the Umeng game analytics agent (analytics is not rebuilt): each call is logged
 * with its values under the tag "UMGameAgent".
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Each method only writes a debug log line and records or sends nothing, unlike the Umeng agent.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void onEvent(Context context, String event) {
		Log.d(TAG, "onEvent " + event);
	}

	public static void onEvent(Context context, String event, Map<String, String> values) {
		Log.d(TAG, "onEvent " + event + " " + values);
	}

	public static void onEventBegin(Context context, String event) {
		Log.d(TAG, "onEventBegin " + event);
	}

	public static void onEventEnd(Context context, String event) {
		Log.d(TAG, "onEventEnd " + event);
	}

	public static void setPlayerInfo(String account, int age, int gender, String source) {
		Log.d(TAG, "setPlayerInfo " + account + " " + age + " " + gender + " " + source);
	}

	public static void setPlayerLevel(String level) {
		Log.d(TAG, "setPlayerLevel " + level);
	}
}
