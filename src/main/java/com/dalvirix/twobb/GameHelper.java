/*
 * Loads the game and gates access to it behind a coin balance held on the DianJin offer-wall
 * platform. showTrialDialog, showCoinDialog and showUnlockDialog each take one of three paths. If
 * the stored activation string is passed in, extraction starts at once. If the balance is enough,
 * coins are spent and the flag is saved before extraction. Otherwise a dialog sends the user to
 * the offer wall. Extraction runs extractRoms on a new thread, which unpacks the bundled zip,
 * reports through the caller's Handler and launches MAME4all. The state these methods share is the
 * "moonaa2" entry in the "person2" preferences and the static progressDialog.
 */
package com.dalvirix.twobb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bodong.smartad.sdk.SmartAdPlatform;
import com.nd.dianjin.DianJinPlatform;
import com.seleuco.mame4all.MAME4all;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final
public class GameHelper {
	
	/**
	 * Most recent progress dialog opened by an extraction path of the show*Dialog methods; each
	 * such path overwrites it, and nothing in this class dismisses it.
	 */
	static ProgressDialog progressDialog = null;

	/**
	 * Blocking: unzips res/raw/roms into <external storage>/<package name>/, posts message 1, then
	 * starts MAME4all. On any exception it posts message 1 with the failure instead, and the
	 * emulator does not start.
	 */
	public static void extractRoms(Context context,Handler handler) {

		// Declared before the try so the finally block can close the zip stream; closing zis also
		// closes bis and ins beneath it.
		InputStream ins = null; 
		BufferedInputStream bis = null; 
		ZipInputStream zis = null; 
		try 
		{     
			// The base directory is not created here. It exists only if it was already there or a
			// directory entry's mkdirs made it; otherwise the first file write throws and the
			// failure message is posted.
			String destination = Environment.getExternalStorageDirectory().getPath()+"/"+context.getPackageName()+"/";

			ins = context.getResources().openRawResource(R.raw.roms);		 

			bis = new BufferedInputStream(ins);		         

			zis = new ZipInputStream(bis);
			Log.e("zzz", "BufferedInputStream");
			ZipEntry entry;  

			// One buffer of 48 * 1024 = 49152 bytes is reused for every entry.
			byte data[] = new byte[48 * 1024];

			// getNextEntry returns null after the last entry. An empty archive therefore writes
			// nothing, yet still posts the success message and starts the emulator.
			while ((entry = zis.getNextEntry()) != null)
			{ 
				if(!entry.isDirectory())
				{
					// Entry names act as relative paths under destination, so a nested name needs
					// its subdirectory to exist before this stream opens.
					String destFN = destination + File.separator + entry.getName(); 
					Log.e("zzz", "destination-------"+destination);
					Log.e("zzz", "destFN--------"+destFN);
					FileOutputStream fos = new FileOutputStream(destFN); 
					BufferedOutputStream bos = new BufferedOutputStream(fos,48 * 1024); 
					try {
						int count; 
						// read returns -1 at the end of the current entry, not of the archive, so
						// each file receives only its own bytes. When reads fill the buffer, a
						// 100000-byte entry is written as 49152, 49152 and 1696 bytes.
						while ((count = zis.read(data, 0, 48 * 1024)) != -1)
						{ 
							bos.write(data, 0, count); 
						} 
						bos.flush(); 
					} finally {
						bos.close(); 
					}
				}
				else
				{
					Log.e("zzz", "entry.getName------" + destination + File.separator + entry.getName());
					// mkdirs also creates missing parents, destination itself included.
					new File(destination + File.separator + entry.getName()).mkdirs();
				}
			} 

			zis.close();

			// Success uses what = 1, the same value as the failure path, so only the String in obj
			// tells the two apart.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "游戏加载完毕,请点击左上角投币按钮后开始游戏";

			// An interrupt here throws InterruptedException, which the catch below turns into the
			// failure message.
			Thread.sleep(100);
			handler.sendMessage(msg);
			Intent intent = new Intent(context, MAME4all.class);

			// Starts the emulator from the extraction thread after the message is sent. If this
			// call throws, the failure message follows the success message already posted.
			context.startActivity(intent);

		}
		catch(Exception e)
		{ 
			e.printStackTrace(); 
			// Any exception from opening the resource to starting the activity ends here, with
			// what = 1 and a String obj.
			handler.sendMessage(handler.obtainMessage(1, "游戏加载失败,请检查存储卡后重试"));
		}				
		finally
		{
			// Closes the stream when an exception left it open; after success it repeats the
			// earlier close.
			try {
				if (zis != null) zis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}	
	
	/**
	 * Opens a full-screen ad that the back key cannot close, then an exit prompt naming title. The
	 * positive button opens the offer wall, and the negative one finishes context, so context must
	 * be an Activity.
	 */
	public static void showExitDialog(String title, Context context) {
		SmartAdPlatform.setFullscreenCloseableOnBackPressd(false);
		SmartAdPlatform.prepareAndOpenFullscreenAd(context, new NoOpFullAdListener());
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示")
			.setMessage("要离开游戏"+ title +"吗？")
			.setPositiveButton("更多精品", new OfferWallSimpleListener(context))
			.setNegativeButton("确定离开", new FinishActivityListener(context))
			.create();
		builder.show();
	}
	
	
	/**
	 * Trial gate with a 100-coin threshold. A balance of 120 spends 100, saves the flag and
	 * extracts, while 99.9 shows the dialog. A null DownLoadROM or balance throws
	 * NullPointerException, and context must be an Activity for the progress dialog cast.
	 */
	public static void showTrialDialog(String DownLoadROM, final Float balance, final Context context,final Handler handler) {
		       
		
		SharedPreferences preferences2 = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
		
		String isClick = preferences2.getString("moonaa2", "");
		
		
		// Only the exact string that the purchase branch writes under "moonaa2" selects this path.
		if(DownLoadROM.equals("moonaa1sucess2")){  // 已激活
		
			
		
			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");			
		
			// A new thread is needed because extractRoms blocks while unzipping.
			Thread thread = new Thread(new ExtractRomsActivatedTrialTask(context,handler));
			thread.start();
			
		}else if(balance >= 100){      // 如果兑换货币大于等于100
			
			
			/*
			 * 达到了激活的条件的情况下, 扣除积分,激活关卡
			 */
			DianJinPlatform.consume(context, 100.0F , new NoOpTrialConsumeListener());
	
			
			// 执行相应方法后保存激活状态
			
			SharedPreferences preferences = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
			// commit writes synchronously, so the flag is stored before extraction starts. Nothing
			// waits for the consume response, which the no-op listener ignores.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("moonaa2","moonaa1sucess2");
			editor.commit();
			

			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");
			Thread thread = new Thread(new ExtractRomsPurchasedTrialTask(context,handler));
			thread.start();
			
		}
		
		
		
		else{ // 兑换不成功则
		
			String GameName = context.getResources().getString(R.string.app_name);

			// Both buttons open the same blue offer wall in sensor orientation.
			new AlertDialog.Builder(context).setTitle("您的试玩已经结束！").setIcon(
					R.drawable.icon).setMessage(
					"您的试玩已经结束，请先免费激活游戏，永久免费激活"
							+ GameName
							+ "仅需要80游戏币，您当前游戏币为："
							+ balance + "，您可通过下载安装精品应用免费获取游戏币！")
					.setPositiveButton("我知道了",
							new TrialDialogOfferWallListener(context))
		   .setNeutralButton("免费获取游戏币", new TrialDialogEarnCoinsListener(
							context)).show();
		}
	}
	
	/**
	 * Same three paths as showTrialDialog with an 80-coin threshold: a balance of 80.0 spends 80
	 * and extracts, while 79.9 shows the not-enough-coins dialog. Only the task and listener
	 * classes differ, and they make the same calls.
	 */
	public static void showCoinDialog(String DownLoadROM,final Float balance, final Context context,final Handler handler) {
		
		SharedPreferences preferences2 = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
		
		String isClick = preferences2.getString("moonaa2", "");
		
		
		if(DownLoadROM.equals("moonaa1sucess2")){  // 已激活
		
			
		
			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");			
		
			Thread thread = new Thread(new ExtractRomsActivatedCoinTask(context,handler));
			thread.start();
			
		}else if(balance >= 80){      // 如果兑换货币大于等于80
			
			
			/*
			 * 达到了激活的条件的情况下, 扣除积分,激活关卡
			 */
			DianJinPlatform.consume(context, 80.0F , new NoOpCoinConsumeListener());
	
			
			// 执行相应方法后保存激活状态
			
			SharedPreferences preferences = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// Writes the same "moonaa2" value as the trial and unlock gates.
			editor.putString("moonaa2","moonaa1sucess2");
			editor.commit();
			

			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");
			Thread thread = new Thread(new ExtractRomsPurchasedCoinTask(context,handler));
			thread.start();
			
		}
		
		
		
		else{ // 兑换不成功则
		
			String GameName = context.getResources().getString(R.string.app_name);

			new AlertDialog.Builder(context).setTitle("您的游戏币不够！")
				.setIcon(R.drawable.icon)
				.setMessage("请先激活，永久激活" + GameName
							+ "仅需要80游戏币，您当前游戏币为："
							+ balance
							+ "，您可通过下载安装精品应用免费获取游戏币，为确保"
							+ "成功获取游戏币，请安装后启动立即启动一次所安装的程序！")
				.setPositiveButton("我知道了",new CoinDialogOfferWallListener(context))
				.setNeutralButton("免费获取游戏币", new CoinDialogEarnCoinsListener(context))
				.show();
		}
	}
	
	/**
	 * Same three paths with an 80-coin threshold: a balance of 85 spends 80 and extracts, while 50
	 * shows the fallback dialog built with the Unlock listener classes.
	 */
	public static void showUnlockDialog(String DownLoadROM,final Float balance, final Context context,final Handler handler) {
		
		SharedPreferences preferences2 = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
		
		String isClick = preferences2.getString("moonaa2", "");
		
		
		if(DownLoadROM.equals("moonaa1sucess2")){  // 已激活
		
			
		
			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");			
		
			Thread thread = new Thread(new ExtractRomsActivatedUnlockTask(context,handler));
			thread.start();
			
		}else if(balance >= 80){      // 如果兑换货币大于等于80
			
			
			/*
			 * 达到了激活的条件的情况下, 扣除积分,激活关卡
			 */
			DianJinPlatform.consume(context, 80.0F , new NoOpUnlockConsumeListener());
	
			
			// 执行相应方法后保存激活状态
			
			SharedPreferences preferences = context.getSharedPreferences("person2", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("moonaa2","moonaa1sucess2");
			editor.commit();
			

			progressDialog = ProgressDialogHelper.show((Activity) context,
					"提示:\n加载完游戏后，按投币键模拟投币,然后开始游戏\n\n第一次运行,创建游戏中\n\n请稍等...");
			Thread thread = new Thread(new ExtractRomsPurchasedUnlockTask(context,handler));
			thread.start();
			} else { // 兑换不成功则
		
			String GameName = context.getResources().getString(R.string.app_name);

			new AlertDialog.Builder(context).setTitle("这里可以无限币无限命开始游戏！").setIcon(
					R.drawable.icon).setMessage(
					"这里可以无限币，无限命，全武器开始游戏，请先获取游戏币，仅需要100游戏币，您当前游戏币为："
							+ balance
							+ "，您可通过下载安装精品应用免费获取游戏币！")
					.setPositiveButton("我知道了",
							new UnlockDialogOfferWallListener(context))
					.setNeutralButton("免费获取游戏币", new UnlockDialogEarnCoinsListener(
							context)).show();
		}
	}
}
