/*
 * Exposes one singleton whose methods a WebView page calls through @JavascriptInterface to reach
 * native services: logging, vibration, analytics events, device identity, clipboard,
 * notifications, payment, authorization and ad units. initSdk must run first, because it stores
 * the application context, config and logger on the shared WebBridge that most methods cast bridge
 * to and read from. onResume then supplies the Activity that UI work is posted to through
 * runOnUiThread. Ad methods keep their state in the AdManager singleton, in per-unit maps and
 * shown-id lists. Results that arrive later go back to the page through forwarder objects built
 * around the WebBridge.
 */
package com.zalvaza.bridge

import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.android.volley.Request
import com.zalvaza.ad.ZUAdSlot
import com.zalvaza.ad.ZUInterstitialAd
import com.zalvaza.ad.ZURewardedVideoAd
import com.zalvaza.ad.ZUSdk
import com.zalvaza.ad.ZUVideoDP
import com.zalvaza.ad.ZUViewDP
import com.zalvaza.bridge.listener.CSEvalCallback
import com.zalvaza.bridge.listener.JSEvalCallback
import com.zalvaza.dmp.ZDSdk
import com.zalvaza.lib.util.ZSSharedPreferences
import com.zalvaza.lib.util.ZSUtils
import com.zalvaza.sas.ZTSdk
import com.zalvaza.sdk.ZSSdk
import com.zalvaza.sdk.adbridge.WebAdEventListener
import com.zalvaza.sdk.adbridge.AdManager
import com.zalvaza.sdk.adbridge.AuthorResultForwarder
import com.zalvaza.sdk.adbridge.BannerHideTask
import com.zalvaza.sdk.adbridge.BannerShowTask
import com.zalvaza.sdk.adbridge.ClipboardReader
import com.zalvaza.sdk.adbridge.ClipboardWriter
import com.zalvaza.sdk.adbridge.InterstitialLoadListener
import com.zalvaza.sdk.adbridge.InterstitialShowTask
import com.zalvaza.sdk.adbridge.JsCallable
import com.zalvaza.sdk.adbridge.LoadResultForwarder
import com.zalvaza.sdk.adbridge.LocationReader
import com.zalvaza.sdk.adbridge.LoginResultForwarder
import com.zalvaza.sdk.adbridge.NativeHideTask
import com.zalvaza.sdk.adbridge.NativeShowTask
import com.zalvaza.sdk.adbridge.NotificationPoster
import com.zalvaza.sdk.adbridge.PayResultForwarder
import com.zalvaza.sdk.adbridge.PolicyResultForwarder
import com.zalvaza.sdk.adbridge.ResultCallbackAdapter
import com.zalvaza.sdk.adbridge.RewardedVideoLoadListener
import com.zalvaza.sdk.adbridge.RewardedVideoShowTask
import com.zalvaza.sdk.adbridge.ToastShower
import com.zalvaza.sdk.adbridge.VideoDPEventListener
import com.zalvaza.sdk.adbridge.VideoDPHideTask
import com.zalvaza.sdk.adbridge.VideoDPShowTask
import com.zalvaza.sdk.adbridge.ViewDPEventListener
import com.zalvaza.sdk.adbridge.ViewDPHideTask
import com.zalvaza.sdk.adbridge.ViewDPShowTask
import com.zalvaza.sdk.adbridge.WebBridge
import com.zalvaza.sdk.security.SecurityResultHolder
import com.zalvaza.sdk.security.ResultListener
import com.zalvaza.sdk.security.CallbackResultHolder
import com.zalvaza.sdk.log.SdkLogger
import com.zalvaza.sdk.http.AdReportManager
import com.zalvaza.sdk.http.AdRequest
import com.zalvaza.sdk.payment.PayRequest
import com.zalvaza.sdk.loader.RewardedAdLoader
import com.zalvaza.sdk.core.AuthRequestTask
import com.zalvaza.sdk.core.SdkState
import com.zalvaza.third.bugly.BuglyAgent
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

object ZBSdk {

    /**
     * Declared as JsCallable, but every method here casts it to WebBridge to reach its fields, so
     * assigning any other JsCallable implementation would make those casts throw
     * ClassCastException.
     */
    @JvmField
    val bridge: JsCallable = WebBridge()

    @JvmStatic
    fun initSdk(context: Context, config: ZBConfig) {
        val webBridge = bridge as WebBridge
        // Stores the application context rather than the one passed in, so the bridge does not
        // hold on to an Activity through this field.
        webBridge.context = context.applicationContext
        webBridge.config = config
        // The logger's second flag is true only when config.appId is exactly "1"; any other value,
        // null included, gives false.
        webBridge.logger = SdkLogger(config.isDebug, "1" == config.appId)
        val adManager = AdManager.instance
        // Ad events raised by AdManager are routed back through this bridge, so initSdk has to run
        // before any ad callback is expected.
        adManager.eventListener = WebAdEventListener(webBridge)
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        (bridge as WebBridge).activity = activity
        // Both the bridge and AdManager keep the most recently resumed Activity. The ad methods
        // below read AdManager.activity with a safe call, so their show and hide tasks are dropped
        // until onResume has run once.
        val adManager = AdManager.instance
        adManager.activity = activity
    }

    @JvmStatic
    fun onPause(activity: Activity?) {

    }

    @JvmStatic
    fun onJSEvent(callback: JSEvalCallback) {
        val webBridge = bridge as WebBridge
        // Registering any callback turns the session flag on; offJSEvent turns it off again only
        // once the list is empty.
        webBridge.jsSessionEnabled = true
        webBridge.jsCallbacks.add(callback)
    }

    @JvmStatic
    fun offJSEvent(callback: JSEvalCallback?) {
        val webBridge = bridge as WebBridge
        webBridge.jsCallbacks.remove(callback)
        // Removing a callback that is null or was never added leaves the list as it was, and the
        // flag is then recomputed from the remaining size.
        webBridge.jsSessionEnabled = webBridge.jsCallbacks.size > 0
    }

    @JvmStatic
    fun onCSEvent(callback: CSEvalCallback) {
        val webBridge = bridge as WebBridge
        // Same pattern as onJSEvent, but for the CSEvalCallback list and the jsonSessionEnabled
        // flag.
        webBridge.jsonSessionEnabled = true
        webBridge.csCallbacks.add(callback)
    }

    @JvmStatic
    fun offCSEvent(callback: CSEvalCallback?) {
        val webBridge = bridge as WebBridge
        webBridge.csCallbacks.remove(callback)
        // The flag stays true while at least one CS callback remains registered.
        webBridge.jsonSessionEnabled = webBridge.csCallbacks.size > 0
    }

    @JvmStatic
    @JavascriptInterface
    fun onEventBegin(navId: String?, flag: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun onEventEnd(navId: String?, flag: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun reportError(type: String?, msg: String?) {
        ZSSdk.reportError(type, msg)
    }

    @JvmStatic
    @JavascriptInterface
    fun log(msg: String) {
        (bridge as WebBridge).logger.log(msg)
    }

    /**
     * Int and Double overloads let the page pass either numeric form; both use the application
     * context stored by initSdk.
     */
    @JvmStatic
    @JavascriptInterface
    fun vibrate(milliseconds: Int) {
        ((bridge as WebBridge).context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(milliseconds.toLong())
    }

    @JvmStatic
    @JavascriptInterface
    fun vibrate(milliseconds: Double) {
        ((bridge as WebBridge).context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(milliseconds.toInt().toLong())
    }

    @JvmStatic
    @JavascriptInterface
    fun activeEvent() {
        ZDSdk.activeEvent()
    }

    @JvmStatic
    @JavascriptInterface
    fun nextDayStayEvent() {
        ZDSdk.nextDayStayEvent()
    }

    @JvmStatic
    @JavascriptInterface
    fun weekStayEvent() {
        ZDSdk.weekStayEvent()
    }

    @JvmStatic
    @JavascriptInterface
    fun payEvent(
        type: String?,
        tradeId: String?,
        productId: String?,
        productName: String?,
        price: Int,
        currency: String?,
        paymentType: String?,
        userType: Boolean,
        level: Int,
        isTry: Boolean
    ) {
        ZDSdk.payEvent(
                tradeId,
                productId,
                productName,
                price,
                currency,
                paymentType,
                userType,
                level,
                isTry
        )
    }

    @JvmStatic
    @JavascriptInterface
    fun putBuglyUserData(key: String?, value: String?) {
        // Attaches a key and value to crash reports through BuglyAgent, using the application
        // context from initSdk.
        BuglyAgent.putUserData((bridge as WebBridge).context, key, value)
    }

    @JvmStatic
    @JavascriptInterface
    fun showToast(msg: String?) {
        val webBridge = bridge as WebBridge
        // Toasts have to be shown on the main thread, so the message is wrapped in a ToastShower
        // and posted to the current Activity.
        webBridge.activity.runOnUiThread(ToastShower(webBridge, msg))
    }

    @JvmStatic
    @JavascriptInterface
    fun destroyBannerAd(unitId: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun destroyNativeAd(unitId: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun destroyRewardedAd(unitId: String?) {

    }

    /**
     * The Int version overload; the Double overload further down converts its version with toInt
     * and calls the same WebBridge.updateApp.
     */
    @JvmStatic
    @JavascriptInterface
    fun updateApp(
        apkName: String,
        title: String,
        apkVersion: Int,
        downloadUrl: String,
        changeLog: String,
        fileMd5: String,
        force: Boolean
    ) {
        (bridge as WebBridge).updateApp(
                apkName,
                title,
                apkVersion,
                downloadUrl,
                changeLog,
                fileMd5,
                force
        )
    }

    @JvmStatic
    @JavascriptInterface
    fun logout() {
        // Logging out here only clears the policy info held by ZSSdk.
        ZSSdk.clearPolicyInfo()
    }

    /**
     * Returns a device identifier cached under "zs_did" in shared preferences, working one out and
     * caching it the first time it is needed.
     */
    @JvmStatic
    @JavascriptInterface
    fun login(): String? {
        val webBridge = bridge as WebBridge
        var deviceId = ZSSharedPreferences.getInstance(webBridge.context).getParam("zs_did", "") as String?
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = ZSUtils.oaid
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ZSUtils.getDeviceId(webBridge.context)
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = ZSUtils.getFallbackDeviceId(webBridge.context)
                }
            }
            // Whatever the chain produced is saved, so later calls return it from the cache. If
            // every source was empty, the next call still sees an empty cache and walks the chain
            // again.
            ZSSharedPreferences.getInstance(webBridge.context).saveParam("zs_did", deviceId)
        }
        return deviceId
    }

    @JvmStatic
    @JavascriptInterface
    fun getPackageName(): String? {
        return (bridge as WebBridge).context.applicationInfo.packageName
    }

    /**
     * Resolves the display label through PackageManager each time it is called, instead of reading
     * a stored value.
     */
    @JvmStatic
    @JavascriptInterface
    fun getAppName(): String? {
        val context = (bridge as WebBridge).context
        return context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    }

    @JvmStatic
    @JavascriptInterface
    fun getChannel(): String? {
        return (bridge as WebBridge).config.channel
    }

    @JvmStatic
    @JavascriptInterface
    fun isDebug(): Boolean {
        return (bridge as WebBridge).config.isDebug
    }

    @JvmStatic
    @JavascriptInterface
    fun keyEvent(eventId: String?, params: String?) {
        var jsonObject: JSONObject? = null
        // Events with an empty or null id are dropped, and no call is made at all.
        if (!TextUtils.isEmpty(eventId)) {
            if (!TextUtils.isEmpty(params)) {
                try {
                    jsonObject = JSONObject(params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            ZDSdk.customEvent(eventId, jsonObject)
        }
    }

    /**
     * Serializes ZSSdk.getSystemInfo with fastjson once and caches the string on the bridge. Later
     * calls, including getSystemInfoBase64, reuse that string, so changes after the first call are
     * not reflected.
     */
    @JvmStatic
    @JavascriptInterface
    fun getSystemInfo(): String? {
        val webBridge = bridge as WebBridge
        if (TextUtils.isEmpty(webBridge.systemInfo)) {
            webBridge.systemInfo = JSON.toJSONString(ZSSdk.getSystemInfo())
        }
        return webBridge.systemInfo
    }

    @JvmStatic
    @JavascriptInterface
    fun getSystemInfoBase64(): String? {
        val webBridge = bridge as WebBridge
        if (TextUtils.isEmpty(webBridge.systemInfo)) {
            webBridge.systemInfo = JSON.toJSONString(ZSSdk.getSystemInfo())
        }
        // NO_WRAP gives a single line with no trailing newline; the bytes are encoded with the
        // platform default charset.
        return Base64.encodeToString(webBridge.systemInfo!!.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JavascriptInterface
    fun onEvent(eventId: String?, params: String?) {
        val webBridge = bridge as WebBridge
        var map: HashMap<String, Any>? = null
        // Empty params skip parsing, and the event still goes to ZTSdk with a null map.
        if (!TextUtils.isEmpty(params)) {
            try {
                map = JSON.parseObject(params, HashMap::class.java) as HashMap<String, Any>?
            } catch (e: Exception) {
                // malformed params are sent as no params
            }
        }
        ZTSdk.onEvent(webBridge.context, eventId, map)
    }

    @JvmStatic
    @JavascriptInterface
    fun onPageEnd(pageId: String?) {
        // Meant to be paired with onPageStart for the same pageId.
        ZTSdk.onPageEnd((bridge as WebBridge).context, pageId)
    }

    @JvmStatic
    @JavascriptInterface
    fun onPageStart(pageId: String?) {
        ZTSdk.onPageStart((bridge as WebBridge).context, pageId)
    }

    /**
     * Sends only when params is a JSON object holding both "uid" and "module"; "type", "value" and
     * "des" default to empty strings. Example: {"uid":"u1","module":"m"} sends type, value and des
     * as "". getString turns a number value such as 5 into "5".
     */
    @JvmStatic
    @JavascriptInterface
    fun onCustomEvent(params: String?) {
        val webBridge = bridge as WebBridge
        if (!TextUtils.isEmpty(params)) {
            try {
                val jsonObject = JSONObject(params)
                if (jsonObject.has("uid")) {
                    val uid = jsonObject.getString("uid")
                    if (jsonObject.has("module")) {
                        val module = jsonObject.getString("module")
                        val type = if (jsonObject.has("type")) jsonObject.getString("type") else ""
                        val value = if (jsonObject.has("value")) jsonObject.getString("value") else ""
                        val des = if (jsonObject.has("des")) jsonObject.getString("des") else ""
                        ZTSdk.onCustomEvent(webBridge.context, uid, module, type, value, des)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun setClipboardData(data: String?) {
        val webBridge = bridge as WebBridge
        // Clipboard access is posted to the UI thread. getClipboardData returns nothing directly,
        // so its content can only reach the page through the WebBridge handed to ClipboardReader.
        webBridge.activity.runOnUiThread(ClipboardWriter(webBridge, data))
    }

    @JvmStatic
    @JavascriptInterface
    fun getClipboardData() {
        val webBridge = bridge as WebBridge
        webBridge.activity.runOnUiThread(ClipboardReader(webBridge))
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JavascriptInterface
    fun reportEvent(params: String?) {
        // Unlike onEvent there is no event id: the whole payload is the parsed map, or null when
        // params is empty or malformed.
        var map: HashMap<String, Any>? = null
        if (!TextUtils.isEmpty(params)) {
            try {
                map = JSON.parseObject(params, HashMap::class.java) as HashMap<String, Any>?
            } catch (e: Exception) {
                // malformed params are sent as no params
            }
        }
        ZSSdk.reportEvent(map)
    }

    @JvmStatic
    @JavascriptInterface
    fun onDeviceSession(type: String?) {
        val webBridge = bridge as WebBridge
        // deliver the session at once if it is ready, otherwise queue the listener
        if ("reyun" == type) {
            // type!! cannot fail here, because the equality check has already proved that type is
            // "reyun".
            val listener: ResultListener = webBridge.DeviceSessionListener(type!!)
            val status = CallbackResultHolder.errorCode
            // A negative errorCode means no result yet, so the listener is queued in the holder's
            // list. Zero or above is delivered at once with the stored message.
            if (status >= 0) {
                listener.onResult(status, CallbackResultHolder.errorMessage)
            } else {
                CallbackResultHolder.listeners.add(listener)
            }
        } else {
            val listener: ResultListener = webBridge.DeviceSessionListener("ali")
            val status = SecurityResultHolder.errorCode
            if (status >= 0) {
                listener.onResult(status, SecurityResultHolder.errorMessage)
            } else {
                SecurityResultHolder.listeners.add(listener)
            }
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun pay(
        type: String?,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?
    ) {
        val webBridge = bridge as WebBridge
        // Only the "wx" type proceeds, and only when the app is installed. Any other case returns
        // silently, with no callback to the page.
        if ("wx" == type && webBridge.isInstall("wechat")) {
            // The forwarder is stored on SdkState before the request is sent, so the asynchronous
            // payment result has a listener to reach.
            SdkState.payListener = PayResultForwarder(webBridge)
            val payRequest = PayRequest()
            payRequest.appId = SdkState.appId
            payRequest.partnerId = partnerId
            payRequest.prepayId = prepayId
            payRequest.packageValue = "Sign=WXPay"
            payRequest.nonceStr = nonceStr
            payRequest.timeStamp = timeStamp
            payRequest.sign = sign
            // wechatApi!! throws if the API was never set, even though isInstall passed above.
            SdkState.wechatApi!!.sendRequest(payRequest)
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun authorize(type: String?) {
        val webBridge = bridge as WebBridge
        if ("wx" == type) {
            val activity = webBridge.activity
            val callback = AuthorResultForwarder(webBridge)
            val api = SdkState.wechatApi
            // The state is worked out in order: no API object gives ERR_INIT, an API without the
            // app installed gives ERR_INSTALL, and anything else gives ERR_OK.
            val state = if (api == null) {
                SdkState.ErrorCode.ERR_INIT
            } else if (!api.isWechatInstalled()) {
                SdkState.ErrorCode.ERR_INSTALL
            } else {
                SdkState.ErrorCode.ERR_OK
            }
            if (state != SdkState.ErrorCode.ERR_OK) {
                // Both failure states report the same -1 code and message to the page at once,
                // with an empty third argument.
                callback.onAuthorResult(-1, "\u5fae\u4fe1\u6ca1\u6709\u521d\u59cb\u5316", "")
            } else {
                // On success the listener is stored before the request is posted to the UI thread,
                // so the later result finds it.
                SdkState.authListener = callback
                activity.runOnUiThread(AuthRequestTask(""))
            }
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun isInstall(type: String): Boolean {
        return (bridge as WebBridge).isInstall(type)
    }

    @JvmStatic
    @JavascriptInterface
    fun onPolicyResult() {
        val webBridge = bridge as WebBridge
        // Registers a forwarder, so ZSSdk reports its result back to the page through the bridge
        // instead of returning a value here.
        ZSSdk.onPolicyResult(PolicyResultForwarder(webBridge))
    }

    @JvmStatic
    @JavascriptInterface
    fun getLocation() {
        val webBridge = bridge as WebBridge
        // The location lookup runs on the UI thread, and any result can only go back through the
        // WebBridge given to LocationReader.
        webBridge.activity.runOnUiThread(LocationReader(webBridge))
    }

    @JvmStatic
    @JavascriptInterface
    fun onAppLoadResult() {
        val webBridge = bridge as WebBridge
        // Same pattern as onPolicyResult: the load result is delivered later through
        // LoadResultForwarder.
        ZSSdk.onAppLoadResult(LoadResultForwarder(webBridge))
    }

    @JvmStatic
    @JavascriptInterface
    fun onSdkLoginResult() {
        val webBridge = bridge as WebBridge
        // Same pattern again, with login results delivered through LoginResultForwarder.
        ZSSdk.onSdkLoginResult(LoginResultForwarder(webBridge))
    }

    @JvmStatic
    @JavascriptInterface
    fun gameLoadResult() {
        ZSSdk.gameLoadResult()
    }

    @JvmStatic
    @JavascriptInterface
    fun loginEvent(method: String?, userId: String?, isSuccess: Boolean) {
        // Sets the crash-report user id before recording the login, so later crash reports carry
        // this user.
        BuglyAgent.setUserId(userId)
        ZDSdk.loginEvent(method, userId, isSuccess)
    }

    @JvmStatic
    @JavascriptInterface
    fun registerEvent(method: String?, userId: String?, isSuccess: Boolean) {
        // Same as loginEvent: the crash-report user id is set first, then the registration is
        // recorded.
        BuglyAgent.setUserId(userId)
        ZDSdk.registerEvent(method, userId, isSuccess)
    }

    /**
     * Double overload for pages that pass the version as a floating number; 12.0 becomes 12 and
     * 12.9 also becomes 12.
     */
    @JvmStatic
    @JavascriptInterface
    fun updateApp(
        apkName: String,
        title: String,
        apkVersion: Double,
        downloadUrl: String,
        changeLog: String,
        fileMd5: String,
        force: Boolean
    ) {
        (bridge as WebBridge).updateApp(
                apkName,
                title,
                apkVersion.toInt(),
                downloadUrl,
                changeLog,
                fileMd5,
                force
        )
    }

    /**
     * Int and Double overloads both forward to WebBridge. Double values are truncated, so a top of
     * 99.7 becomes 99.
     */
    @JvmStatic
    @JavascriptInterface
    fun setNativeAdTop(adId: String, top: Int) {
        (bridge as WebBridge).setNativeAdTop(adId, top)
    }

    @JvmStatic
    @JavascriptInterface
    fun setNativeAdTop(adId: String, top: Double) {
        (bridge as WebBridge).setNativeAdTop(adId, top.toInt())
    }

    @JvmStatic
    @JavascriptInterface
    fun setNativeAdLeft(adId: String, left: Int) {
        (bridge as WebBridge).setNativeAdLeft(adId, left)
    }

    @JvmStatic
    @JavascriptInterface
    fun setNativeAdLeft(adId: String, left: Double) {
        (bridge as WebBridge).setNativeAdLeft(adId, left.toInt())
    }

    /**
     * Banner positioning follows the same overload scheme as the native ad setters above.
     */
    @JvmStatic
    @JavascriptInterface
    fun setBannerAdTop(adId: String, top: Int) {
        (bridge as WebBridge).setBannerAdTop(adId, top)
    }

    @JvmStatic
    @JavascriptInterface
    fun setBannerAdTop(adId: String, top: Double) {
        (bridge as WebBridge).setBannerAdTop(adId, top.toInt())
    }

    @JvmStatic
    @JavascriptInterface
    fun setBannerAdLeft(adId: String, left: Int) {
        (bridge as WebBridge).setBannerAdLeft(adId, left)
    }

    @JvmStatic
    @JavascriptInterface
    fun setBannerAdLeft(adId: String, left: Double) {
        (bridge as WebBridge).setBannerAdLeft(adId, left.toInt())
    }

    @JvmStatic
    @JavascriptInterface
    fun createNativeAd(
        adId: String,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        (bridge as WebBridge).createNativeAd(adId, left, top, width, height)
    }

    @JvmStatic
    @JavascriptInterface
    fun createNativeAd(
        adId: String,
        left: Double,
        top: Double,
        width: Double,
        height: Double
    ) {
        (bridge as WebBridge).createNativeAd(adId, left.toInt(), top.toInt(), width.toInt(), height.toInt())
    }

    /**
     * The argument order changes here: align moves to second place in the WebBridge call, ahead of
     * left, top, width and height.
     */
    @JvmStatic
    @JavascriptInterface
    fun createBannerAd(
        adId: String,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        align: Int
    ) {
        (bridge as WebBridge).createBannerAd(adId, align, left, top, width, height)
    }

    /**
     * Every Double is truncated with toInt, align included, so an align of 1.6 becomes 1.
     */
    @JvmStatic
    @JavascriptInterface
    fun createBannerAd(
        adId: String,
        left: Double,
        top: Double,
        width: Double,
        height: Double,
        align: Double
    ) {
        (bridge as WebBridge).createBannerAd(adId, align.toInt(), left.toInt(), top.toInt(), width.toInt(), height.toInt())
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JavascriptInterface
    fun request(url: String?, params: String?) {
        val webBridge = bridge as WebBridge
        // params must be a JSON object; its values are copied into bodyParams below.
        val paramMap = JSON.parseObject(params, HashMap::class.java) as Map<String, Any?>?
        val headers = HashMap<String, String>()
        val bodyParams = HashMap<String, String>()
        // Null values are dropped, and every other value is sent as its toString, so a nested
        // object is sent as its string form.
        paramMap?.forEach { (key, value) -> if (value != null) bodyParams[key] = value.toString() }
        val httpRequest = AdRequest()
        httpRequest.url = url
        httpRequest.headers = headers
        httpRequest.params = bodyParams
        httpRequest.method = Request.Method.POST
        httpRequest.maxRetries = 20
        // The result of the request is handed to a ResultCallbackAdapter built on the bridge, not
        // returned to the page here.
        AdReportManager.getInstance().send(webBridge.context, httpRequest, ResultCallbackAdapter(webBridge))
    }

    @JvmStatic
    @JavascriptInterface
    fun showRewardedVideoAd(adUnitId: String, scene: String) {
        val adManager = AdManager.instance
        val activity = adManager.activity
        // The show request is dropped silently if no Activity has been set through onResume.
        activity?.runOnUiThread(RewardedVideoShowTask(adManager, adUnitId, scene))
    }

    @JvmStatic
    @JavascriptInterface
    fun loadRewardedVideoAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Loading does nothing for a unit id that createRewardedVideoAd has not stored.
        val ad: ZURewardedVideoAd? = adManager.rewardedVideoAds[adUnitId]
        ad?.load(RewardedVideoLoadListener(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun showNativeAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Unknown unit ids are ignored, and neither the list nor the UI is touched.
        if (adManager.nativeAds.containsKey(adUnitId)) {
            // shownNativeIds holds each id at most once. Repeated show calls add the id only the
            // first time, but each call still posts a show task.
            if (adManager.shownNativeIds.indexOf(adUnitId) == -1) {
                adManager.shownNativeIds.add(adUnitId)
            }
            val activity = adManager.activity
            activity?.runOnUiThread(NativeShowTask(adManager, adUnitId))
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun hideNativeAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Hiding removes the id even if the unit was never created, and the hide task is posted
        // regardless.
        adManager.shownNativeIds.remove(adUnitId)
        val activity = adManager.activity
        activity?.runOnUiThread(NativeHideTask(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun showInterstitialAd(adUnitId: String, scene: String) {
        val adManager = AdManager.instance
        val activity = adManager.activity
        // As with rewarded video, nothing happens until AdManager has an Activity.
        activity?.runOnUiThread(InterstitialShowTask(adManager, adUnitId, scene))
    }

    @JvmStatic
    @JavascriptInterface
    fun loadInterstitialAd(adUnitId: String) {
        val adManager = AdManager.instance
        val ad: ZUInterstitialAd? = adManager.interstitialAds[adUnitId]
        // Only units stored by createInterstitialAd can be loaded; other ids are ignored.
        ad?.load(InterstitialLoadListener(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun showBannerAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Same bookkeeping as showNativeAd, applied to the banner map and shownBannerIds.
        if (adManager.bannerAds.containsKey(adUnitId)) {
            if (adManager.shownBannerIds.indexOf(adUnitId) == -1) {
                adManager.shownBannerIds.add(adUnitId)
            }
            val activity = adManager.activity
            activity?.runOnUiThread(BannerShowTask(adManager, adUnitId))
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun hideBannerAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Mirrors hideNativeAd: the id is removed and the hide task is posted even for unknown
        // units.
        adManager.shownBannerIds.remove(adUnitId)
        val activity = adManager.activity
        activity?.runOnUiThread(BannerHideTask(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun showNotification(
        id: Int,
        title: String?,
        body: String?,
        buttonText: String?,
        activityClass: String?,
        visibility: Int,
        priority: Int,
        importance: Int
    ) {
        val webBridge = bridge as WebBridge
        // An empty or null activityClass falls back to com.zalvaza.game.MainActivity.
        val activityName = if (TextUtils.isEmpty(activityClass)) "com.zalvaza.game.MainActivity" else activityClass
        val notificationTitle: String?
        if (TextUtils.isEmpty(title)) {
            val context: Context = webBridge.activity
            notificationTitle = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } else {
            notificationTitle = title
        }
        // priority is kept within -2..2, visibility within -1..1, importance within 0..5
        var lowerPriority = -2
        if (priority >= -2) {
            lowerPriority = priority
        }
        // Example: a priority of 7 becomes 2, -9 becomes -2, and 1 stays 1.
        val clampedPriority = if (lowerPriority > 2) 2 else lowerPriority
        var lowerVisibility = -1
        if (visibility >= -1) {
            lowerVisibility = visibility
        }
        // Example: a visibility of 3 becomes 1, and -4 becomes -1.
        val clampedVisibility = if (lowerVisibility > 1) 1 else lowerVisibility
        var upperImportance = 5
        if (importance <= 5) {
            upperImportance = importance
        }
        // Importance is bounded the other way round, upper bound first and then lower, so 9
        // becomes 5 and -3 becomes 0.
        val clampedImportance = if (upperImportance < 0) 0 else upperImportance
        webBridge.activity.runOnUiThread(
                NotificationPoster(
                        webBridge,
                        activityName,
                        notificationTitle,
                        body,
                        buttonText,
                        clampedPriority,
                        clampedVisibility,
                        clampedImportance,
                        id
                )
        )
    }

    @JvmStatic
    @JavascriptInterface
    fun createRewardedVideoAd(adUnitId: String, userId: String) {
        val adManager = AdManager.instance
        // A new ad is built when the unit has none yet, or when a non-empty userId differs from
        // the one stored for it. Example: created with "a", a call with "b" builds a new ad, and a
        // later call with "" keeps the "b" ad.
        if (!adManager.rewardedVideoAds.containsKey(adUnitId)
                || !TextUtils.isEmpty(userId) && userId != adManager.rewardedUserIds[adUnitId]) {
            val slot = ZUAdSlot.Builder().setAdUnitId(adUnitId).setUserId(userId).build()
            val ad: ZURewardedVideoAd = ZUSdk.createRewardedVideoAd(adManager.activity, slot)
            // The ad and its userId are stored together so the next call can compare against them.
            adManager.rewardedVideoAds[adUnitId] = ad
            adManager.rewardedUserIds[adUnitId] = userId
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JavascriptInterface
    fun setRewardedVideoAdCustomData(adUnitId: String, customData: String) {
        var customDataMap: Map<String, Any>? = null
        val adManager = AdManager.instance
        // An empty string also leaves customDataMap null, which clears any earlier data on the ad.
        if (!TextUtils.isEmpty(customData)) {
            try {
                customDataMap = JSON.parseObject(customData, Map::class.java) as Map<String, Any>
            } catch (e: Exception) {
                // malformed custom data clears it
            }
        }
        val ad: ZURewardedVideoAd? = adManager.rewardedVideoAds[adUnitId]
        if (ad != null) {
            // The cast assumes every rewarded ad from ZUSdk is a RewardedAdLoader; any other type
            // would throw ClassCastException here.
            val rewardedAd = ad as RewardedAdLoader
            rewardedAd.customData = customDataMap
            // Every adapter already in adList gets the new extras, so data set after the ad was
            // created still reaches them.
            for (adapter in rewardedAd.adList) {
                adapter.setExtras(rewardedAd.customData)
            }
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun createInterstitialAd(adUnitId: String) {
        val adManager = AdManager.instance
        // Created once per unit id; later calls with the same id keep the existing ad.
        if (!adManager.interstitialAds.containsKey(adUnitId)) {
            val slot = ZUAdSlot.Builder().setAdUnitId(adUnitId).build()
            val ad: ZUInterstitialAd = ZUSdk.createInterstitialAd(adManager.activity, slot)
            adManager.interstitialAds[adUnitId] = ad
        }
    }

    @JvmStatic
    fun destroyInterstitialAd(id: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun setInterstitialAdCustomData(id: String?, params: String?) {

    }

    @JvmStatic
    @JavascriptInterface
    fun createViewDP(adUnitId: String, left: Int, top: Int, width: Int, height: Int) {
        val adManager = AdManager.instance
        // Created only once per unit id, so a second call with new position or size values is
        // ignored.
        if (!adManager.viewDPs.containsKey(adUnitId)) {
            val viewDP: ZUViewDP = ZUSdk.createViewDP(
                    adManager.activity,
                    ZUAdSlot.Builder().setAdUnitId(adUnitId).setWidth(width).setHeight(height).build(),
                    ViewDPEventListener(adManager, adUnitId)
            )
            // The requested position and size are recorded in viewDPSlots under the same id; the
            // slot builder above only receives width and height.
            adManager.viewDPSlots[adUnitId] = AdManager.LayoutSlot(left, top, width, height)
            adManager.viewDPs[adUnitId] = viewDP
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun createVideoDP(adUnitId: String, left: Int, top: Int, width: Int, height: Int) {
        val adManager = AdManager.instance
        if (!adManager.videoDPs.containsKey(adUnitId)) {
            val videoDP: ZUVideoDP = ZUSdk.createVideoDP(
                    adManager.activity,
                    ZUAdSlot.Builder().setAdUnitId(adUnitId).setWidth(width).setHeight(height).build(),
                    VideoDPEventListener(adManager, adUnitId)
            )
            // Same as createViewDP: the layout is kept in videoDPSlots, and the first call for an
            // id wins.
            adManager.videoDPSlots[adUnitId] = AdManager.LayoutSlot(left, top, width, height)
            adManager.videoDPs[adUnitId] = videoDP
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun showViewDP(adUnitId: String, position: Int) {
        val adManager = AdManager.instance
        if (adManager.viewDPs.containsKey(adUnitId)) {
            // The shown list holds each id at most once, and position is passed through to
            // ViewDPShowTask unchanged.
            if (adManager.shownViewDPIds.indexOf(adUnitId) == -1) {
                adManager.shownViewDPIds.add(adUnitId)
            }
            val activity = adManager.activity
            activity?.runOnUiThread(ViewDPShowTask(adManager, adUnitId, position))
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun showVideoDP(adUnitId: String) {
        val adManager = AdManager.instance
        if (adManager.videoDPs.containsKey(adUnitId)) {
            // Same bookkeeping as showViewDP, without a position argument.
            if (adManager.shownVideoDPIds.indexOf(adUnitId) == -1) {
                adManager.shownVideoDPIds.add(adUnitId)
            }
            val activity = adManager.activity
            activity?.runOnUiThread(VideoDPShowTask(adManager, adUnitId))
        }
    }

    @JvmStatic
    @JavascriptInterface
    fun hideViewDP(adUnitId: String) {
        val adManager = AdManager.instance
        // The id is removed and the hide task is posted even if the view was never created.
        adManager.shownViewDPIds.remove(adUnitId)
        val activity = adManager.activity
        activity?.runOnUiThread(ViewDPHideTask(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun hideVideoDP(adUnitId: String) {
        val adManager = AdManager.instance
        // Mirrors hideViewDP for the video map and shownVideoDPIds.
        adManager.shownVideoDPIds.remove(adUnitId)
        val activity = adManager.activity
        activity?.runOnUiThread(VideoDPHideTask(adManager, adUnitId))
    }

    @JvmStatic
    @JavascriptInterface
    fun shareAppMessage(
        path: String?,
        id: String?,
        desc: String?,
        imageUrl: String?,
        imageData: String?,
        mediaType: Int
    ) {

    }

    @JvmStatic
    @JavascriptInterface
    fun shareAppMessage(
        path: String?,
        id: String?,
        desc: String?,
        imageUrl: String?,
        imageData: String?,
        mediaType: Double
    ) {

    }
}
