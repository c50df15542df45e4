/*
 * Starts the local push server once per class on a free port, points the client library's push
 * host at it and registers a master secret for APP_KEY. Each test builds a parameter, calls
 * sendPush and parses the one payload the server recorded in the shared ACCEPTED list. The
 * assertions pin each messageType's payload: a broadcast to all, a notify with a body to Android
 * and iOS by alias, a notify without a body by device type, a message carrying msgParam as
 * content, any other code by tag, and nothing for an app key without a secret.
 */
package com.teldatro.shoppaper.utils;

import cn.jiguang.common.ClientConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.teldatro.shoppaper.model.JPush;
import com.teldatro.shoppaper.model.JPushAccount;
import com.teldatro.shoppaper.model.MessageBody;
import com.teldatro.shoppaper.model.MessageObject;
import com.teldatro.shoppaper.model.PushNotificationParameter;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.PushServiceStub;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * sendPush against the push-service stand-in of stubs/, one test a branch.
 */
public class JPushMessageUtilTest {

    private static final String APP_KEY = "0123456789abcdef01234567";
    private static HttpServer server;

    /**
     * Its field has no getter, yet the notify test expects "body text" under each platform's
     * extras.content.
     */
    public static class Body extends MessageBody {
        String text = "body text";
    }

    /**
     * Only a getter, no field; the message test expects msg_content to be exactly
     * {"paperId":"p1"}.
     */
    public static class Params extends MessageObject {
        public String getPaperId() {
            return "p1";
        }
    }

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server address.
        server = PushServiceStub.start(0);
        ClientConfig.getInstance().setPushHostName("http://127.0.0.1:" + server.getAddress().getPort());
        // Only APP_KEY gets a secret; the last test uses another key to reach the no-secret case.
        JPushAccount.loadConfig(Collections.singletonMap(APP_KEY, "abcdef0123456789abcdef01"));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    @Before
    public void clear() {
        // ACCEPTED is static; this clear matters for the no-secret test, which calls sendPush
        // directly rather than through send.
        PushServiceStub.ACCEPTED.clear();
    }

    private static PushNotificationParameter param(int messageType, short deviceType) {
        JPush jpush = new JPush();
        jpush.setAppKey(APP_KEY);
        jpush.setPushAlias("alias1");
        jpush.setPushTag("tag1");
        jpush.setDeviceType(deviceType);
        PushNotificationParameter param = new PushNotificationParameter();
        param.setJpush(jpush);
        param.setMessageType(messageType);
        param.setMessage("hello");
        param.setTitle("title");
        return param;
    }

    private static JSONObject send(PushNotificationParameter param) {
        PushServiceStub.ACCEPTED.clear();
        JPushMessageUtil.sendPush(param);
        // Checked right after sendPush returns, so exactly one post must have completed by then.
        assertEquals(1, PushServiceStub.ACCEPTED.size());
        return JSON.parseObject(PushServiceStub.ACCEPTED.get(0));
    }

    private static List<String> strings(JSONObject object, String key) {
        return object.getJSONArray(key).toJavaList(String.class);
    }

    @Test
    public void broadcastGoesToAllPlatformsAndAudiences() {
        JSONObject sent = send(param(JPush.MASSAGE_TYPE_BROAD, JPush.DEVICE_ANDROID));
        assertEquals("all", sent.getString("platform"));
        assertEquals("all", sent.getString("audience"));
        assertEquals("hello", sent.getJSONObject("notification").getString("alert"));
    }

    @Test
    public void notifyWithABodyGoesToAndroidAndIosForTheAlias() {
        PushNotificationParameter param = param(JPush.MASSAGE_TYPE_NOTIFY, JPush.DEVICE_ANDROID);
        param.setBadge(3);
        param.setBody(new Body());
        JSONObject sent = send(param);
        assertEquals(new HashSet<>(Arrays.asList("android", "ios")), new HashSet<>(strings(sent, "platform")));
        assertEquals(Collections.singletonList("alias1"), strings(sent.getJSONObject("audience"), "alias"));
        JSONObject android = sent.getJSONObject("notification").getJSONObject("android");
        JSONObject ios = sent.getJSONObject("notification").getJSONObject("ios");
        assertEquals("title", android.getString("title"));
        // A badge of 3 arrives on iOS as the string "+3".
        assertEquals("+3", ios.getString("badge"));
        assertEquals("body text", android.getJSONObject("extras").getJSONObject("content").getString("text"));
        assertEquals("body text", ios.getJSONObject("extras").getJSONObject("content").getString("text"));
        assertTrue(sent.getJSONObject("options").getBoolean("apns_production"));
    }

    @Test
    public void notifyWithoutABodyFollowsTheDeviceType() {
        JSONObject android = send(param(JPush.MASSAGE_TYPE_NOTIFY, JPush.DEVICE_ANDROID));
        assertEquals(Collections.singletonList("android"), strings(android, "platform"));
        assertEquals(Collections.singletonList("alias1"), strings(android.getJSONObject("audience"), "alias"));
        assertEquals("title", android.getJSONObject("notification").getJSONObject("android").getString("title"));

        JSONObject ios = send(param(JPush.MASSAGE_TYPE_NOTIFY, JPush.DEVICE_IOS));
        assertEquals(Collections.singletonList("ios"), strings(ios, "platform"));
        // With DEVICE_IOS the alias value "alias1" goes under audience "tag", and "tag1" is not
        // sent.
        assertEquals(Collections.singletonList("alias1"), strings(ios.getJSONObject("audience"), "tag"));
    }

    @Test
    public void messageCarriesTheParametersAsContent() {
        PushNotificationParameter param = param(JPush.MASSAGE_TYPE_MSG, JPush.DEVICE_ANDROID);
        param.setMsgParam(new Params());
        JSONObject sent = send(param);
        assertEquals(Collections.singletonList("alias1"), strings(sent.getJSONObject("audience"), "alias"));
        assertEquals("{\"paperId\":\"p1\"}", sent.getJSONObject("message").getString("msg_content"));
    }

    @Test
    public void anyOtherTypeNotifiesTheTag() {
        // 9 matches no MASSAGE_TYPE code, so the payload goes to platform "all" with audience tag
        // ["tag1"].
        JSONObject sent = send(param(9, JPush.DEVICE_ANDROID));
        assertEquals("all", sent.getString("platform"));
        assertEquals(Collections.singletonList("tag1"), strings(sent.getJSONObject("audience"), "tag"));
    }

    @Test
    public void anAppKeyWithoutASecretSendsNothing() {
        PushNotificationParameter param = param(JPush.MASSAGE_TYPE_BROAD, JPush.DEVICE_ANDROID);
        // This key has no registered secret, so getMasterSecret gives null and ACCEPTED stays
        // empty.
        param.getJpush().setAppKey("fedcba9876543210fedcba98");
        JPushMessageUtil.sendPush(param);
        assertTrue(PushServiceStub.ACCEPTED.isEmpty());
    }
}
