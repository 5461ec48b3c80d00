/*
 * Sets up the application process. It publishes two API links from resources and turns on
 * YandexMetrica with activity auto-tracking. Only in the main process does it configure the
 * StartApp and Yandex ad SDKs, start MobileAdsSettingManager initialization and create the
 * AppOpenManager. The manager's lock guards its initializing and initialized flags and its
 * listener list, while settingLock guards client setup and the choice of thread that runs
 * initialization.
 */
package dev.orange.minemodsearth

import adclient.AdsConfig
import adclient.BackgroundInitTask
import adclient.ExecutorInitTask
import adclient.InitializationCallback
import adclient.MobileAdsSettingManager
import adcore.AdsExecutors
import adcore.AdsLog
import adcore.ClientStub
import adcore.Flags
import adcore.InitSettings
import android.app.ActivityManager
import android.os.Process
import android.os.RemoteException
import app.chikke.avengers.R
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import core.AdsInitListener
import core.BaseApplication
import dev.orange.minemodsearth.ads.AppOpenManager
import listeners.YandexInitListener

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // Filled before any SDK setup, so code that later reads mainApiLink or secondApiLink sees
        // the resource values rather than the empty defaults.
        mainApiLink = getString(R.string.main_api_link)
        secondApiLink = getString(R.string.second_api_link)

        val config = YandexMetricaConfig
            .newConfigBuilder(getString(R.string.app_metrica))
            .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()

        // Stays empty if no running process has this pid, so it cannot equal packageName and all
        // ad setup below is skipped.
        var currentProcessName = ""
        manager.runningAppProcesses.forEach { info ->
            if (info.pid == pid) {
                currentProcessName = info.processName
            }
        }

        if (packageName == currentProcessName) {
            StartAppAd.disableSplash()
            StartAppSDK.setTestAdsEnabled(false)
            StartAppSDK.enableReturnAds(false)

            MobileAds.initialize(this, YandexInitListener.instance)

            // Start the ad SDK; if it is already starting or started, only register the listener
            val initListener = AdsInitListener.instance
            val settingManager = MobileAdsSettingManager.getInstance()
            run initialize@{
                // isInitializing is set under this lock, so a caller arriving before
                // initialization finishes only queues its listener and returns instead of starting
                // it twice.
                synchronized(settingManager.lock) {
                    if (settingManager.isInitializing) {
                        settingManager.listeners.add(initListener)
                        return@initialize
                    }
                    if (settingManager.isInitialized) {
                        settingManager.initializationStatus()
                        return@initialize
                    }
                    settingManager.isInitializing = true
                    settingManager.listeners.add(initListener)
                }
                synchronized(settingManager.settingLock) {
                    // A RemoteException from client setup is logged and not rethrown, so flag
                    // loading and initialization below still run.
                    try {
                        settingManager.ensureClient(this)
                        settingManager.client.setInitializationCallback(InitializationCallback(settingManager))
                        settingManager.client.setClientStub(ClientStub())
                    } catch (e: RemoteException) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e)
                    }
                    Flags.initialize(this)
                    // Runs on the background executor when the backgroundThread setting and the
                    // initOnBackgroundThread flag both read true, or on the secondary executor
                    // when the executor setting and that flag are true. Otherwise it initializes
                    // synchronously on this thread while still holding settingLock.
                    if (InitSettings.backgroundThread.value() as Boolean &&
                        AdsConfig.instance.flags.read(Flags.initOnBackgroundThread) as Boolean
                    ) {
                        AdsLog.info("Initializing on bg thread")
                        AdsExecutors.background.execute(BackgroundInitTask(settingManager, this))
                    } else if (InitSettings.executor.value() as Boolean &&
                        AdsConfig.instance.flags.read(Flags.initOnBackgroundThread) as Boolean
                    ) {
                        AdsExecutors.secondary.execute(ExecutorInitTask(settingManager, this))
                    } else {
                        AdsLog.info("Initializing on calling thread")
                        settingManager.initialize(this)
                    }
                }
            }

            // The constructor registers the instance for activity and process lifecycle callbacks,
            // so no reference needs to be kept here.
            AppOpenManager(this)
        }
    }

    companion object AppHolder {

        @JvmField
        var mainApiLink = ""
        @JvmField
        var secondApiLink = ""
    }
}
