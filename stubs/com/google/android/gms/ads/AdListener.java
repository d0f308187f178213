// Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt here): no ad ever loads
// or closes, so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
