/*
 * Forwards the billing SDK's pay result to an IAPHandler as an empty message, so the game hears it
 * on the main looper, with a failed payment sent as what 0.
 */
package com.galrevex.sgs;

import com.argtfuqian.FuQianInterfaceAgent;

public class IAPListener implements FuQianInterfaceAgent.PayListener {
	private IAPHandler handler;

	public IAPListener(GameActivity activity, IAPHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onPayResult(boolean paid) {
		handler.sendEmptyMessage(paid ? IAPHandler.PAID : 0);
	}
}
