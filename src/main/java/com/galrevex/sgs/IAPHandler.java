/*
 * Turns payment result messages into GameActivity's success or failure callbacks on the activity's
 * main looper; any what other than PAID counts as failure.
 */
package com.galrevex.sgs;

import android.os.Handler;
import android.os.Message;

public class IAPHandler extends Handler {
	static final int PAID = 1;

	public IAPHandler(GameActivity activity) {
		super(activity.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PAID)
			GameActivity.paySuccess();
		else
			GameActivity.payFail();
	}
}
