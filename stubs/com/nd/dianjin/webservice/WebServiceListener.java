// Stand-in for the DianJin offer-wall SDK's answer callback; the real SDK is not served.
package com.nd.dianjin.webservice;

public abstract class WebServiceListener {

	public abstract void onResponse(int tag, Object result);
}
