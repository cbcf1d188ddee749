/*
 * Stand-in for the native game library libcocos2dcpp (the game is not rebuilt): a Robolectric
 * shadow that receives SanguoRun.payCallback, logs it and keeps what reached the game.
 */
package cocos2dcpp;

import android.util.Log;

import com.ixdemex.sanguorun.SanguoRun;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SanguoRun.class)
public class ShadowSanguoRun {
	public static final List<String> payCallbacks = new ArrayList<String>();

	@Implementation
	protected static void payCallback(int payid, int payResult) {
		Log.d("cocos2dcpp", "payCallback(" + payid + ", " + payResult + ")");
		payCallbacks.add(payid + "," + payResult);
	}
}
