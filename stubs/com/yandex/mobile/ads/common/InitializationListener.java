// Stand-in for the Yandex Mobile Ads SDK's initialization listener (not served by any registry).
package com.yandex.mobile.ads.common;

public interface InitializationListener {

    void onInitializationCompleted();
}
