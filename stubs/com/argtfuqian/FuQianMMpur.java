// Stand-in for the FuQian SDK's MM purchase set-up: nothing to set up here.
package com.argtfuqian;

import android.app.Activity;

public class FuQianMMpur {

	public static void jdInit(Activity activity, FuQianInterfaceAgent.PayListener listener) {
	}
}
