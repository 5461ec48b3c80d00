// Stand-in for the ad SDK's initialization callback (not served by any registry).
package adclient;

public class InitializationCallback {
    private final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
