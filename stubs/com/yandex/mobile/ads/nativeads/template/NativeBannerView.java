// Stand-in for the Yandex Mobile Ads SDK's native banner template view (not served by any registry).
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {

    private NativeAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd ad) {
        this.ad = ad;
        removeAllViews();
        // Shows only a label, not Yandex's rendered ad template.
        TextView label = new TextView(getContext());
        label.setText("Ad");
        addView(label);
    }

    public NativeAd getAd() {
        return ad;
    }
}
