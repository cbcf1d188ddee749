package com.NorveLor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the purchase SDK's init result (message 10000) to the player on the main thread, after
 * closing the progress dialog.
 */
public class IAPHandler extends Handler {
	private MarioRun context;

	public IAPHandler(MarioRun context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			context.dismissProgressDialog();
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
