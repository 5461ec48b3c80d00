// Stand-in for the ad SDK's background-thread startup task (not served by any registry).
package adclient;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
