// Stand-in for Google Mobile Ads' ad request (an ad service, not rebuilt here): it carries nothing,
// since the stand-in views never fetch an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
