/*
 * WebServiceListener for the 80-coin consume in showCoinDialog; it ignores every response.
 */
package com.dalvirix.twobb;

import com.nd.dianjin.webservice.WebServiceListener;

final
class NoOpCoinConsumeListener extends WebServiceListener {
	
	@Override
	public final void onResponse(int tag, Object result) {
	}
}
