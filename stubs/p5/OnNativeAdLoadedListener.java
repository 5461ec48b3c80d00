// Stand-in for the AdMob SDK's native ad loaded listener (not served by any registry).
package p5;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(b_2 ad);
}
