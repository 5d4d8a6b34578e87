/*
 * Entry screen. It initializes the ad and offer-wall platforms, makes the a_2 calls, requests the
 * coin balance and wires three play buttons to PlayClickListener. Lifecycle hooks call a_2 on
 * resume and pause and destroy DianJin on destroy, while the back key opens GameHelper's exit
 * dialog. Static fields hold the balance, counters and times across instances.
 */
package com.dalvirix.twobb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.bodong.smartad.sdk.SmartAdPlatform;
import com.nd.dianjin.DianJinPlatform;
import com.seleuco.mame4all.MAME4all;
import com.umeng.a.a_2;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class WelcomeActivity extends Activity implements View.OnClickListener {
	
	private Context context;// 运行上下文

	boolean balanceLoaded = false;

	private Button playButton;
	
	private ProgressDialog progressDialog = null;
	
	public static Float coinBalance;
	
	protected MAME4all emulator = null;
	
	public static int playCount;
	public static int loadCount;
	public static int coinCount = 0;
	public static int unlockCount = 0;
	public static int trialCount = 0;
	public static long startTime;
	public static long cutoffTime;
	public static String channelKey;
	
	ProgressDialog loadingDialog = null;
	
	final Runnable refreshTask = new RefreshRunnable(this);
	
	Handler handler = new WelcomeHandler(this);
	
	@Override
	protected void onDestroy() {
		DianJinPlatform.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SmartAdPlatform.init(this);
		setContentView(R.layout.welcome);

		playButton = findViewById(R.id.play_2);
		
		// Each play button gets its own PlayClickListener bound to this activity.
		findViewById(R.id.play_1).setOnClickListener(new PlayClickListener(this));

		
		findViewById(R.id.play_2).setOnClickListener(new PlayClickListener(this));

		findViewById(R.id.play_3).setOnClickListener(new PlayClickListener(this));
	
		
		context=this;// 设置运行上下文为此上下文
		a_2.c(this);
		// 初始化积分墙
		DianJinPlatform.initialize(this, 0,"YOUR_DIANJIN_APP_KEY");
		startTime = Calendar.getInstance().getTimeInMillis();
		cutoffTime= new GregorianCalendar(2012, 2, 9, 19, 30, 0).getTimeInMillis();
		// The balance is not returned here; it is delivered to BalanceResponseListener.
		DianJinPlatform.getBalance(this, new BalanceResponseListener(this));
		channelKey = a_2.a(context, "zz_kuangye");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		a_2.b(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		a_2.a(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			channelKey.equals("false");
			GameHelper.showExitDialog(getResources().getString(R.string.app_name), this);
		}
		// Returns false for every key, so no key is reported as handled.
		return false;
	}
	
}
