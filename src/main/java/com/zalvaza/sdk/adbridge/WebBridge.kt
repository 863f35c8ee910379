/*
 * Connects a web page's script calls, through the JsCallable methods, to app updates, ads and
 * device session results. updateApp fills the shared UpdateManager singleton and then, on the UI
 * thread, picks between starting the download service, opening an update dialog and showing a
 * toast. The ad methods hand their work to the AdManager singleton, either storing new ads per
 * unit id or posting tasks to its activity. Session results come back through
 * DeviceSessionListener, which sends them to the script callbacks, the structured callbacks or
 * both, depending on the two enable flags.
 */
package com.zalvaza.sdk.adbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast

import com.zalvaza.ad.ZUAdSlot
import com.zalvaza.ad.ZUBannerAd
import com.zalvaza.ad.ZUNativeAd
import com.zalvaza.ad.ZUSdk
import com.zalvaza.bridge.ZBConfig
import com.zalvaza.bridge.listener.CSEvalCallback
import com.zalvaza.bridge.listener.JSEvalCallback
import com.zalvaza.lib.update.service.AppDownloadService
import com.zalvaza.sdk.R
import com.zalvaza.sdk.util.AppUtils
import com.zalvaza.sdk.log.SdkLogger
import com.zalvaza.sdk.callback.WechatProvider
import com.zalvaza.sdk.config.DownloadConfig
import com.zalvaza.sdk.dialog.UpdateDialog
import com.zalvaza.sdk.core.SdkState
import com.zalvaza.sdk.security.ResultListener
import com.zalvaza.sdk.update.UpdateManager

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class WebBridge : JsCallable {

    lateinit var logger: SdkLogger
    lateinit var context: Context
    /**
     * Must be set before updateApp runs, because that method reads it straight away; a lateinit
     * read before assignment throws.
     */
    lateinit var activity: Activity
    lateinit var config: ZBConfig
    @JvmField
    var systemInfo: String? = null

    /**
     * When true, each session result is sent to every jsCallbacks entry as a line of script.
     */
    @JvmField
    var jsSessionEnabled = false
    @JvmField
    val jsCallbacks: ArrayList<JSEvalCallback> = ArrayList()

    /**
     * When true, each session result is also sent as a JSON string to every csCallbacks entry,
     * independent of jsSessionEnabled.
     */
    @JvmField
    var jsonSessionEnabled = false
    @JvmField
    val csCallbacks: ArrayList<CSEvalCallback> = ArrayList()

    /**
     * The manager is a singleton, so each call overwrites the fields set by the previous one; the
     * ".apk" suffix is appended here, so the endsWith check further down only tests the resulting
     * name.
     */
    override fun updateApp(
        apkName: String?,
        title: String?,
        apkVersion: Int,
        downloadUrl: String?,
        changeLog: String?,
        fileMd5: String?, forced: Boolean
    ) {
        val updateManager = UpdateManager.getInstance(activity)
        updateManager.apkName = apkName + ".apk"
        updateManager.title = title
        updateManager.showLatestToast = true
        updateManager.apkVersion = apkVersion
        updateManager.downloadUrl = downloadUrl
        updateManager.changeLog = changeLog
        updateManager.fileMd5 = fileMd5
        updateManager.smallIconId = R.mipmap.ic_launcher
        val downloadConfig = DownloadConfig()
        downloadConfig.forceUpdate = forced
        updateManager.downloadConfig = downloadConfig

        activity.runOnUiThread {
            // The request is usable only with a title, an .apk file name and an icon
            val ready: Boolean
            if (!TextUtils.isEmpty(updateManager.title) && !TextUtils.isEmpty(updateManager.apkName)
                && updateManager.apkName.endsWith(".apk")
            ) {
                // Files are downloaded into the external cache directory of the context
                // UpdateManager holds; a null context or cache directory makes the !! throw on the
                // UI thread.
                updateManager.downloadPath = UpdateManager.contextRef.get()!!.externalCacheDir!!.path
                if (updateManager.smallIconId != -1) {
                    AppUtils.fileProviderAuthority = UpdateManager.contextRef.get()!!.packageName + ".fileProvider"
                    if (updateManager.downloadConfig == null) {
                        updateManager.downloadConfig = DownloadConfig()
                    }
                    ready = true
                } else {
                    ready = false
                }
            } else {
                ready = false
            }
            if (ready) {
                // Without a version code the download starts right away
                var skipVersionCheck = true
                // Int.MIN_VALUE is the only value that skips the comparison; any other apkVersion
                // is compared with the installed version code.
                if (updateManager.apkVersion != Int.MIN_VALUE) {
                    skipVersionCheck = false
                }
                if (skipVersionCheck) {
                    UpdateManager.contextRef.get()!!
                        .startService(Intent(UpdateManager.contextRef.get(), AppDownloadService::class.java))
                } else if (updateManager.apkVersion > AppUtils.getVersionCode(UpdateManager.contextRef.get())) {
                    val updateDialog = UpdateDialog(UpdateManager.contextRef.get())
                    updateManager.updateDialog = updateDialog
                    updateDialog.show()
                } else if (updateManager.showLatestToast) {
                    Toast.makeText(UpdateManager.contextRef.get(), R.string.zs_latest_version, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * If AdManager has no activity, the safe call skips posting and nothing is shown.
     */
    override fun showInterstitial(adUnitId: String, callbackId: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(InterstitialShowTask(adManager, adUnitId, ""))
    }

    override fun showRewardVideo(adUnitId: String, callbackId: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(RewardedVideoShowTask(adManager, adUnitId, ""))
    }

    /**
     * Only the type "wechat" can return true, and only when SdkState holds a provider that reports
     * the app as installed.
     */
    override fun isInstall(type: String?): Boolean {
        if ("wechat" == type) {
            val wechatProvider: WechatProvider? = SdkState.wechatApi
            return wechatProvider != null && wechatProvider.isWechatInstalled()
        }
        return false
    }

    override fun createBannerAd(
        adUnitId: String,
        intervals: Int,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        val adManager = AdManager.instance
        // Only the first call for a unit id builds the ad; a later call with the same id keeps the
        // stored ad and layout, even if it passes a new size or position.
        if (!adManager.bannerAds.containsKey(adUnitId)) {
            val slot = ZUAdSlot.Builder().setAdUnitId(adUnitId).setIntervals(intervals).setWidth(width)
                .setHeight(height).build()
            // The position and size are stored apart from the slot because the slot builder only
            // receives the width, height and intervals.
            adManager.bannerSlots.put(adUnitId, AdManager.LayoutSlot(left, top, width, height))
            val ad: ZUBannerAd = ZUSdk.createBannerAd(adManager.activity, slot)
            adManager.bannerAds.put(adUnitId, ad)
        }
    }

    override fun showBanner(adUnitId: String, callbackId: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(BannerShowTask(adManager, adUnitId))
    }

    override fun createNativeAd(adUnitId: String, left: Int, top: Int, width: Int, height: Int) {
        val adManager = AdManager.instance
        // Works like createBannerAd, but the native slot is built without intervals.
        if (!adManager.nativeAds.containsKey(adUnitId)) {
            val slot = ZUAdSlot.Builder().setAdUnitId(adUnitId).setWidth(width).setHeight(height).build()
            adManager.nativeSlots.put(adUnitId, AdManager.LayoutSlot(left, top, width, height))
            val ad: ZUNativeAd = ZUSdk.createNativeAd(adManager.activity, slot)
            adManager.nativeAds.put(adUnitId, ad)
        }
    }

    /**
     * The four setters below only post a margin task to the AdManager activity and do nothing when
     * there is none.
     */
    fun setNativeAdTop(adUnitId: String, top: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(NativeTopMarginTask(adManager, top, adUnitId))
    }

    fun setNativeAdLeft(adUnitId: String, left: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(NativeLeftMarginTask(adManager, left, adUnitId))
    }

    fun setBannerAdTop(adUnitId: String, top: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(BannerTopMarginTask(adManager, adUnitId, top))
    }

    fun setBannerAdLeft(adUnitId: String, left: Int) {
        val adManager = AdManager.instance
        adManager.activity?.runOnUiThread(BannerLeftMarginTask(adManager, adUnitId, left))
    }

    /**
     * The type passed in is echoed back in every result, so the page can tell which request
     * answered.
     */
    inner class DeviceSessionListener(var type: String) : ResultListener {
        override fun onResult(code: Int, session: String) {
            if (jsSessionEnabled) {
                // Encode session in Base64
                val response: String = Base64.encodeToString(session.toByteArray(), Base64.NO_WRAP)
                // Locale.ROOT keeps %d in ASCII digits whatever the device locale is; type "t"
                // with code 0 yields zsCall.onDeviceSession('t', 0, 'YWI=');.
                val jsCode =
                    String.format(
                        Locale.ROOT,
                        "zsCall.onDeviceSession('%s', %d, '%s');",
                        type, code, response
                    )
                notifyJsCallbacks(jsCode)
            }
            if (jsonSessionEnabled) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("type", type)
                    jsonObject.put("code", code)
                    jsonObject.put("session", session)
                    // This channel carries the session unencoded, because JSONObject escapes it
                    // itself.
                    notifyCsCallbacks("onDeviceSession", jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Callbacks run in the order they were added, and an empty list makes this a no-op.
     */
    private fun notifyJsCallbacks(callback: String) {
        for (jsCallback in jsCallbacks) {
            jsCallback.onCallJS(callback)
        }
    }

    private fun notifyCsCallbacks(method: String, json: Any) {
        for (csCallback in csCallbacks) {
            csCallback.onCallCS(method, json.toString())
        }
    }

    /**
     * Static entry points that let Java code, or code outside the class, reach the private
     * notifiers of a given bridge.
     */
    companion object {
        @JvmStatic
        fun notifyJsCallbacks(bridge: WebBridge, js: String) = bridge.notifyJsCallbacks(js)

        @JvmStatic
        fun notifyCsCallbacks(bridge: WebBridge, method: String, json: String) = bridge.notifyCsCallbacks(method, json)
    }
}
