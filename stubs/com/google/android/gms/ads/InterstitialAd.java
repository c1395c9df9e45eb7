// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it loads and shows no ads and
// calls its listener back never.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * The SDK rejects a load before setAdUnitId; nothing is checked here.
	 */
	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
