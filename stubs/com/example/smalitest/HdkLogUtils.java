// Stand-in for the logging helper that the app was built with: writes the object to the log under the tag.
package com.example.smalitest;

import android.util.Log;

public class HdkLogUtils {

	public static void printObjLogs(String tag, Object obj) {
		Log.d(tag, String.valueOf(obj));
	}
}
