// Stand-in for the FuQian SDK's activation code screen: only FuQian's server can check a code, and it is not here, so every code is refused.
package com.argtfuqian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

public class FuQianActiveCode {

	public static void start(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("请输入激活码").setView(new EditText(activity))
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(activity, "激活码无效!", Toast.LENGTH_LONG).show();
					}
				}).setNegativeButton("取消", null).show();
	}
}
