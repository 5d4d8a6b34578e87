package com.dalvirix.twobb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.a.a_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Splash screen. Nothing here moves on from it: LoadDelayTask is scheduled once, delaySeconds
 * after onCreate, on a one-thread scheduler.
 */
public class LoadActivity extends Activity{

	final private ScheduledExecutorService scheduler =
		     Executors.newScheduledThreadPool(1);
	
	int delaySeconds=3;
	
	private Context context;// 运行上下文
	public static String channel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadactivity);
		
		context=this;// 设置运行上下文为此上下文
		a_2.c(this);
		channel = a_2.a(context, "zz_diguo");
		
		 // Runs off the UI thread, 3 seconds after onCreate. Nothing cancels it if the activity is
		 // destroyed first. shutdown still runs it, then lets the thread end.
		 scheduler.schedule(new LoadDelayTask(this),delaySeconds,TimeUnit.SECONDS);
		 scheduler.shutdown();
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, Back included, so keys cannot leave the splash while it
		// waits.
		return true;
	}
}
