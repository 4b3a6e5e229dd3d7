/*
 * Hosts a Cocos2d-x game and links its native code to Android billing, analytics, exit handling
 * and a redeem-code dialog. onCreate stores the instance in the static gameActivity field. Every
 * static entry point (buyGoods, paySuccess, DHMResu, doDHM, keyEnd) dereferences that field, so
 * none of them may run before onCreate. A purchase records the item index, maps it to a billing
 * code and calls the pay agent on the UI thread. paySuccess later hands the same index back to
 * native code on the GL thread. Redeem codes are checked locally and passed to native GetDHM.
 */
package com.galrevex.sgs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.argtfuqian.FuQianActiveCode;
import com.argtfuqian.FuQianInterfaceAgent;
import com.argtfuqian.FuQianMMpur;
import com.argtgames.kdsg.R;
import com.example.smalitest.HdkLogUtils;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity implements GameInterface.GameExitCallback{

	/**
	 * Item index of the latest purchase; paySuccess reads it to tell native code which item was
	 * bought.
	 */
	int idx;
	String billIdx;
	int cxIdx;
	static GameActivity gameActivity;
	private IAPListener mListener;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	static
	{
		// Runs at class load, so the native library is present before any native method below is
		// called.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameActivity = this;
		// One listener instance is shared by both billing initialisers below.
		IAPHandler iapHandler = new IAPHandler(gameActivity);
		mListener = new IAPListener(gameActivity, iapHandler);
		FuQianMMpur.jdInit(gameActivity, mListener);
		FuQianInterfaceAgent.Init(gameActivity, mListener);
		UMGameAgent.init(gameActivity);
	}
	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
	
	public static void MoreGame(){
		gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);	
	}
	
	private void inputTitleDialog(){
		final EditText inputCode = new EditText(this);
		inputCode.setFocusable(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.layout.balance_view)).setIcon(
				R.drawable.data).setView(inputCode).setNegativeButton(
						getString(R.layout.notification_message_icon),null);
		builder.setPositiveButton(getString(R.layout.notification_message_pic),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				// A code is accepted only when ifdhm returns 1 or 2, and that type is passed
				// unchanged to native GetDHM.
				inputStr = inputCode.getText().toString().trim();
				if(ifdhm(inputStr) == 1)
					GetDHM(1);
				else if(ifdhm(inputStr) == 2)
					GetDHM(2);
				else
					Toast.makeText(gameActivity, "该兑换码不存在!", Toast.LENGTH_LONG).show();
			}
		});
		builder.show();
	}
	
	private final String DHMNum1 = "HWQER";
	private final String DHMNum2 = "HSRWE";
	private String inputStr = "";
	// Returns the redeem code type: prefix plus a four-digit number, 0 if invalid
	private int ifdhm(String dhm){
		int dhmnum = 0;
		int ret = 0;
		// The last four characters must parse as an integer. A string shorter than four
		// characters, or one with a non-numeric tail, throws here and yields 0.
		try {
			dhmnum = Integer.parseInt(dhm.substring(
					dhm.length() - 4, dhm.length()));
		} catch (Exception e1) {
			return ret;
		}
		Log.e("dhmnum", dhmnum + "");
		Log.e("dhmnum1", dhm.indexOf(DHMNum1) + "");
		Log.e("dhmnum2", dhm.indexOf(DHMNum2) + "");
		// Example: HWQER0150 has length 9, starts with the first prefix, and its number 150 lies
		// in 1..2000, so it returns 1. HSRWE1500 fails the 1..1000 limit and returns 0.
		if (dhm.length() == DHMNum1.length() + 4 && dhm.indexOf(DHMNum1) == 0
				&& dhmnum > 0 && dhmnum <= 2000)
			ret = 1;
		else if (dhm.length() == DHMNum2.length() + 4
				&& dhm.indexOf(DHMNum2) == 0 && dhmnum > 0
				&& dhmnum <= 1000)
			ret = 2;
		return ret;
	}

	public void onConfirmExit() {
		System.exit(0);
	}
	public static void doDHM() {
		gameActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				Message toMain = new Message();
				toMain.what = 0;
				// The message is handled by handler, whose case 0 opens the activation code
				// screen.
				gameActivity.handler.sendMessage(toMain);
			}
		});
	}

	public void onCancelExit() {

	}
	public static void paySuccess()
	{
		// The callback is queued onto the GL thread, so native code receives it there rather than
		// on the calling thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				buyGoodsCallBack(gameActivity.idx);
			}
		});
		Toast.makeText(gameActivity, "购买道具成功!", Toast.LENGTH_LONG).show();
	}
	
	public static void payFail()
	{
		Toast.makeText(gameActivity, "购买道具失败!", Toast.LENGTH_LONG).show();
	}
	
	private void exitGame() {
		GameInterface.exit(gameActivity, gameActivity);
	}

	private String getBillingIndex(int index) {
		// Pads the index to two digits: index 5 gives the prefix plus 05, and index 12 gives the
		// prefix plus 12.
		if (index <= 9) {
			return "300009141532" + "0" + index;
		} else {
			return "300009141532" + index;
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean ret = true;
        switch (keyCode) 
        {
        // Back is consumed (ret stays true) and starts the exit flow. If the exit is confirmed,
        // onConfirmExit ends the process.
        case KeyEvent.KEYCODE_BACK:
        	exitGame();
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
            break;
        }
		return ret;
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	    // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	    return glSurfaceView;
	}
	
	public static void buyGoods(int idx)
	{
		gameActivity.billIdx = gameActivity.getBillingIndex(idx);
		gameActivity.cxIdx=idx;
		gameActivity.idx = idx;
		// These indexes replace the padded code with fixed ones, so several items share one
		// billing code. For example, 1 and 12 both map to the code ending in 03.
		if(idx == 12 || idx == 1)
			gameActivity.billIdx = "30000914153203";
		else if(idx == 11 || idx == 3)
			gameActivity.billIdx = "30000914153201";
		else if(idx == 13)
			gameActivity.billIdx = "30000914153202";
		gameActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				String code = gameActivity.billIdx;
				HdkLogUtils.printObjLogs("GameActivity$7----billIdx=",code);
				FuQianInterfaceAgent.pay(code);
			}
		});
	}
	public static void DHMResu(final int resu){
		gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// resu 0 reports an already used code, and 1 and 2 match the two code types; any
				// other value shows nothing.
				if (resu == 0)
					Toast.makeText(gameActivity, "该兑换码已经使用过!",
							Toast.LENGTH_LONG).show();
				else if (resu == 1)
					Toast.makeText(gameActivity, "兑换码使用成功!获得一颗还魂丹!", 
							Toast.LENGTH_LONG).show();
				else if (resu == 2)
					Toast.makeText(gameActivity, "兑换码使用成功!获得3个血瓶，3个怒气瓶!", 
							Toast.LENGTH_LONG).show();
			}
		});
	}
	public static void keyEnd(int value)
	{
		gameActivity.exitGame();
	}
	public static native void GetDHM(int type);
	
	public static native void musicIsOn(int type);

	public static native void buyGoodsCallBack(int idx);
/**
 * Created while the activity is constructed, so it is bound to that thread's looper and
 * handleMessage runs there.
 */
public Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				// Opens the activation code screen
				FuQianActiveCode.start(GameActivity.this);
				break;
			default:
				break;
			}
		}
	}
};
}
