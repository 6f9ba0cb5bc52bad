// Stand-in for the ad service's banner (Google Mobile Ads): no ad is fetched; it is a plain, empty view
// that the screens add to their banner container.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(adSize.height);
    }

    public void loadAd(AdRequest request) {
    }
}
