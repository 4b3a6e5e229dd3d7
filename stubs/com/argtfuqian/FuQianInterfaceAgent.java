// Stand-in for the FuQian billing SDK: no payment service is reached here, so every payment answers unpaid.
package com.argtfuqian;

import android.app.Activity;

public class FuQianInterfaceAgent {

	public interface PayListener {
		void onPayResult(boolean paid);
	}

	private static PayListener listener;

	public static void Init(Activity activity, PayListener payListener) {
		listener = payListener;
	}

	public static void pay(String code) {
		listener.onPayResult(false);
	}
}
