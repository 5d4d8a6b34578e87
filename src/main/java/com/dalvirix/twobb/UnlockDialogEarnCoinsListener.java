/*
 * A dialog button listener that ignores the dialog and the pressed button and opens the DianJin
 * offer wall in sensor orientation with the blue style; it never dismisses the dialog itself.
 */
package com.dalvirix.twobb;

import android.content.Context;
import android.content.DialogInterface;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.OfferWallStyle;
import com.nd.dianjin.DianJinPlatform.Oriention;

final
class UnlockDialogEarnCoinsListener implements DialogInterface.OnClickListener {
	private final Context context;
	
	UnlockDialogEarnCoinsListener(Context context) {
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DianJinPlatform.showOfferWall(context, Oriention.SENSOR, OfferWallStyle.BLUE);
	}
}
