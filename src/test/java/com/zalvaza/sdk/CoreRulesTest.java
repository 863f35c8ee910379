package com.zalvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;
import com.zalvaza.dmp.ZDConfig;
import com.zalvaza.dmp.ZDSdk;
import com.zalvaza.lib.util.ZSSharedPreferences;
import com.zalvaza.sdk.common.HumeChannelReader;
import com.zalvaza.sdk.config.AdConfig;
import com.zalvaza.sdk.core.SdkState;
import com.zalvaza.sdk.dmp.ReportConfig;
import com.zalvaza.sdk.init.InitManager;
import com.zalvaza.sdk.init.LoginRetryCallback;
import com.zalvaza.sdk.logger.Logger;
import com.zalvaza.sdk.model.AdNetwork;
import com.zalvaza.third.bugly.BuglyAgent;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.LocalServer;

/** The rules the core's jobs rest on: config parsing, retries, the DMP queue and the APK channel reader. */
public class CoreRulesTest extends CoreTestBase {

    private InitManager manager(String appId) {
        InitManager m = im();
        m.application = app;
        m.sdkConfig = new ZSConfig();
        m.sdkConfig.setAppId(appId);
        m.sdkConfig.setChannel("official");
        m.sdkConfig.setAppName("demo");
        m.log = new Logger(false, false);
        return m;
    }

    @Test
    public void parseAdConfigReadsEveryKeyAndIgnoresABadAnswer() throws Exception {
        InitManager m = manager("zsapp01");
        InitManager.parseAdConfig(m, new String(Files.readAllBytes(new File("stubs/server/data/ad_config/zsapp01.json").toPath()), StandardCharsets.UTF_8));
        AdConfig c = m.adConfig;
        assertEquals("[5001121, 5001122, a5f0123456789a, c3d4e5f6a7b8c9d0e1f2a3b4c5d6e7f8, TP0123456789ABCDEF, b5a1c2d3]",
                Arrays.asList(c.pangleAppId, c.groMoreAppId, c.topOnAppId, c.topOnAppKey, c.tpAppId, c.baiduAppId).toString());
        ReportConfig r = m.reportConfig;
        assertEquals("[TD0123456789ABCDEF, 210001, 60001, zsdemo, 1100001, gdtsecret0001, 1, 0]",
                Arrays.asList(m.tdConfig.appId, r.oceanEngineId, r.turboAppId, r.turboAppName, r.gdtActionSetId,
                        r.gdtSecretKey, r.reportChannel, r.reportMode).toString());
        assertEquals("[ali-key-zsapp01, reyun-oid-zsapp01, zsdemo, wx0123456789abcdef]",
                Arrays.asList(m.mAliSecurityAppKey, m.mReyunSecurityAppKey, m.sdkConfig.getAppName(), SdkState.appId).toString());
        assertTrue(BuglyAgent.initialized);
        assertEquals(27, c.adUnits.size());
        assertEquals("gromore-banner-001", c.adUnits.get(0).slotId);
        for (int i = 1; i < c.adUnits.size(); i++) assertTrue(c.adUnits.get(i - 1).ecpm >= c.adUnits.get(i).ecpm);
        assertEquals("https://useradtrack.zxmn2018.com/ad_show_callback", c.adUnits.get(0).showCallbackUrl);
        assertEquals(Arrays.asList(AdNetwork.TopOn, AdNetwork.GroMore, AdNetwork.GDT, AdNetwork.TradPlus, AdNetwork.Modoo), c.rewardedVideoNetworks);
        JSONObject splash = new JSONObject((String) ZSSharedPreferences.getInstance(app).getParam("splash_data", ""));
        assertEquals("gromore-splash-001", splash.getString("gro_more_splash"));
        assertEquals("5001121", splash.getString("pangle_app_id"));

        for (String bad : new String[]{"<html>busy</html>", "{\"code\":404,\"msg\":\"unknown app_id\"}"}) {
            InitManager.parseAdConfig(m, bad);
            assertEquals(27, c.adUnits.size());
            assertEquals("zsdemo", m.sdkConfig.getAppName());
        }
        // an unknown app_id is answered with code 404: the SDK counts as loaded without units, and does not ask again
        ZSSdk.impl = new InitManager();
        InitManager unknown = manager("nosuchapp");
        int asked = LocalServer.received("/api/ad_config/index").size();
        unknown.loadAdConfig(0);
        waitFor(() -> unknown.isLoadSdk);
        assertTrue(unknown.adConfig.adUnits.isEmpty());
        Thread.sleep(1500);
        assertEquals(asked + 1, LocalServer.received("/api/ad_config/index").size());
    }

    @Test
    public void configAndLoginAreRetriedAfterAFailure() throws Exception {
        InitManager m = manager("zsapp01");
        String server = System.getProperty("zs.server");
        System.setProperty("zs.server", "http://127.0.0.1:1");
        m.loadAdConfig(0);
        System.setProperty("zs.server", server);
        waitFor(() -> m.isLoadSdk);
        assertEquals(27, m.adConfig.adUnits.size());

        new LoginRetryCallback(m, 1).onSuccess("{\"code\":400,\"msg\":\"no device id\"}");
        waitFor(() -> m.uuid != null && !m.uuid.isEmpty());
        assertEquals(m.uuid, ZSSharedPreferences.getInstance(app).getParam("game_uuid", ""));
    }

    @Test
    public void dmpEventsWaitForActiveEventThenGoToTheSelectedPlatform() {
        ZDSdk.registerEvent("wechat", "user1", true);
        ZDSdk.weekStayEvent();
        assertTrue(TurboAgent.events.isEmpty());
        ReportConfig report = new ReportConfig();
        report.reportChannel = 2;
        report.oceanEngineId = "210001";
        report.turboAppId = "60001";
        report.turboAppName = "zsdemo";
        ZDSdk.initSdk(app, new ZDConfig.Builder().setAppId("zsapp01").setChannel("official").setUnitId(report).build());
        ZDSdk.nextDayStayEvent();
        assertTrue(TurboAgent.events.isEmpty());
        ZDSdk.activeEvent();
        assertEquals("[init appId=60001 appName=zsdemo channel=official oaid=, onAppActive, onRegister, onWeekStay, onNextDayStay]",
                TurboAgent.events.toString());
        assertTrue(AppLog.events.isEmpty());
    }

    @Test
    public void anActiveEventBeforeTheConfigStartsTheDmpOnceConfigured() {
        ZDSdk.activeEvent();
        ZDSdk.nextDayStayEvent();
        ReportConfig report = new ReportConfig();
        report.reportMode = 1;
        report.reportChannel = 2;
        report.turboAppId = "60001";
        ZDSdk.initSdk(app, new ZDConfig.Builder().setAppId("zsapp01").setChannel("official").setUnitId(report).build());
        assertEquals("[init appId=60001 appName= channel=official oaid=, onAppActive, onNextDayStay]", TurboAgent.events.toString());
    }

    @Test
    public void dmpChannelThreeGoesToGdtAction() {
        ZDSdk.registerEvent("wechat", "user1", true);
        ReportConfig report = new ReportConfig();
        report.reportChannel = 3;
        report.gdtActionSetId = "1110001";
        report.gdtSecretKey = "key";
        ZDSdk.initSdk(app, new ZDConfig.Builder().setAppId("zsapp01").setChannel("official").setUnitId(report).build());
        ZDSdk.activeEvent();
        ZDSdk.payEvent("gift", "coins", "T1", 1, "wx", "CNY", true, 600, false);
        assertEquals("[init 1110001, START_APP, REGISTER wechat true, PURCHASE T1 600 true]", GDTAction.actions.toString());
        assertTrue(TurboAgent.events.isEmpty() && AppLog.events.isEmpty());
    }

    @Test
    public void channelReaderFindsTheSigningBlockIdThenTheV1Comment() throws Exception {
        byte[] zip = zip();
        int eocd = zip.length - 22;
        int cd = ByteBuffer.wrap(zip, eocd + 16, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] value = "{\"hume_channel_id\":\"123\"}".getBytes(StandardCharsets.UTF_8);
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(12 + value.length + 24).putLong(4 + value.length).putInt(0x99666666).put(value)
                .putLong(12 + value.length + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        apk.write(zip, 0, cd);
        apk.write(block.array());
        apk.write(zip, cd, eocd + 16 - cd);
        apk.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(cd + block.capacity()).array());
        apk.write(zip, eocd + 20, 2);
        assertEquals("{\"hume_channel_id\":\"123\"}", readChannel(apk.toByteArray()));

        byte[] payload = "{\"hume_channel_id\":\"456\"}".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream v1 = new ByteArrayOutputStream();
        v1.write(zip, 0, zip.length - 2);
        v1.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (payload.length + 10)).array());
        v1.write(payload);
        v1.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) payload.length).array());
        v1.write("ltlovezh".getBytes(StandardCharsets.US_ASCII));
        assertEquals("{\"hume_channel_id\":\"456\"}", readChannel(v1.toByteArray()));
    }

    private String readChannel(byte[] apk) throws Exception {
        File file = File.createTempFile("channel", ".apk");
        Files.write(file.toPath(), apk);
        app.getApplicationInfo().sourceDir = file.getPath();
        HumeChannelReader.channelData = new String[]{"", "", ""};
        HumeChannelReader.init(app);
        return HumeChannelReader.channelData[0];
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return bytes.toByteArray();
    }
}
