// Stand-in for the DianJin offer-wall and coin service, which is not served. The coin balance is a
// local ledger in the app's preferences that starts at 0; nothing here raises it, and the offer
// wall earns nothing.
package com.nd.dianjin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.nd.dianjin.webservice.WebServiceListener;

public final class DianJinPlatform {

	public enum Oriention { SENSOR }

	public enum OfferWallStyle { BLUE }

	/** Tag of an answer that did what was asked. */
	private static final int SUCCESS = 0;
	/** Tag of a consume that the balance could not cover. */
	private static final int NOT_ENOUGH = 1;

	private static final String TAG = "DianJinPlatform";

	private DianJinPlatform() {
	}

	private static SharedPreferences ledger(Context context) {
		return context.getSharedPreferences("dianjin_ledger", Context.MODE_PRIVATE);
	}

	public static void initialize(Context context, int appId, String appKey) {
		Log.i(TAG, "initialize " + appId);
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}

	public static void getBalance(Context context, WebServiceListener listener) {
		listener.onResponse(SUCCESS, ledger(context).getFloat("balance", 0F));
	}

	public static void consume(Context context, float amount, WebServiceListener listener) {
		float balance = ledger(context).getFloat("balance", 0F);
		if (balance < amount) {
			listener.onResponse(NOT_ENOUGH, balance);
			return;
		}
		ledger(context).edit().putFloat("balance", balance - amount).commit();
		listener.onResponse(SUCCESS, balance - amount);
	}

	public static void showOfferWall(Context context, Oriention oriention) {
		showOfferWall(context, oriention, OfferWallStyle.BLUE);
	}

	public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style) {
		Log.i(TAG, "offer wall asked for");
	}
}
