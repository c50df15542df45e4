/*
 * Turns a push request into a JPush payload and sends it through the JPush client. The static
 * sendPush looks up the app's master secret, then picks a payload builder from the message type
 * and, for notifications without a body, from the device type. It sends the payload and logs the
 * outcome. The builders run on a lazily created shared instance whose constructor sets the APNs
 * production flag; the pass-through builder is static.
 */
package com.teldatro.shoppaper.utils;

import cn.jiguang.common.resp.APIConnectionException;
import cn.jiguang.common.resp.APIRequestException;
import cn.jpush.api.JPushClient;
import cn.jpush.api.push.PushResult;
import cn.jpush.api.push.model.Message;
import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.audience.AudienceTarget;
import cn.jpush.api.push.model.notification.AndroidNotification;
import cn.jpush.api.push.model.notification.IosNotification;
import cn.jpush.api.push.model.notification.Notification;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.shoppaper.model.JPush;
import com.teldatro.shoppaper.model.JPushAccount;
import com.teldatro.shoppaper.model.MessageBody;
import com.teldatro.shoppaper.model.MessageObject;
import com.teldatro.shoppaper.model.PushNotificationParameter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushMessageUtil {

	/**
	 * Starts false, but the constructor sets it to true, so every constructed instance sends with
	 * APNs production on. Only the combined Android/iOS builder reads it.
	 */
	private boolean apnsProduction = false;
	private static JPushMessageUtil instance = null;

	public JPushMessageUtil() {
		apnsProduction = true;
	}

	protected final static Logger LOG = LoggerFactory.getLogger(JPushMessageUtil.class);

	public static void sendPush(PushNotificationParameter param) {
		// Created on the first call and reused afterwards; it only carries apnsProduction for the
		// builders.
		if (instance == null){
			instance = new JPushMessageUtil();
		}
		String masterSecret = JPushAccount.getMasterSecret(param.getJpush().getAppKey());

		// Without a secret for the app key, nothing is built or sent and only the app key is
		// logged.
		if (!StringsUtils.isBlank(masterSecret)) {
			JPushClient jpushClient = new JPushClient(masterSecret, param.getJpush().getAppKey(),
					3);
			PushPayload payload = null;
			if (param.getMessageType().equals(JPush.MASSAGE_TYPE_BROAD)){
				payload = instance.buildPushObject_all_all_alert(param.getMessage());
			}else if(param.getMessageType().equals(JPush.MASSAGE_TYPE_NOTIFY)){
				// A message body selects the combined Android/iOS payload, with the body attached
				// as extras; otherwise the device type picks a single-platform alert.
				if (param.getBody() != null) {
					payload = instance.buildPushObject_android_and_ios(
							param.getJpush().getPushAlias(), param.getMessage(), param.getTitle(),
							param.getBadge(), param.getBody());
				} else {
					if (JPush.DEVICE_ANDROID == param.getJpush().getDeviceType().shortValue()) {
						payload = instance.buildPushObject_android_alais_alertWithTitle(
								param.getJpush().getPushAlias(), param.getMessage(),
								param.getTitle());
					}
					if (JPush.DEVICE_IOS == param.getJpush().getDeviceType().shortValue()){
						payload = instance.buildPushObject_ios_alais_alertWithTitle(
								param.getJpush().getPushAlias(), param.getMessage());
					}
				}
			}else if(JPush.MASSAGE_TYPE_MSG == param.getMessageType().intValue()){
				payload = JPushMessageUtil.buildPushObject_messageWithExtras(param.getJpush().getPushAlias(), param.getMsgParam());
			}else{
				// Any message type not matched above falls back to a tag broadcast on all
				// platforms.
				payload = instance.buildPushObject_all_tags_alert(param.getJpush().getPushTag(),param.getMessage());
			}
			
			// Both exceptions are logged and swallowed, so callers get no sign that the push
			// failed.
			try {
				LOG.info("请求信息 result - " + payload);
				PushResult result = jpushClient.sendPush(payload);
				LOG.info("Got result - " + result);

			} catch (APIConnectionException e) {
				LOG.error("Connection error. Should retry later. ", e);

			} catch (APIRequestException e) {
				LOG.error("Error response from JPush server. Should review and fix it. ", e);
				LOG.info("HTTP Status: " + e.getStatus());
				LOG.info("Error Code: " + e.getErrorCode());
				LOG.info("Error Message: " + e.getErrorMessage());
				LOG.info("Msg ID: " + e.getMsgId());
			}
		} else {
			LOG.info("jpush key-secret not configged, app key:" + param.getJpush().getAppKey());
		}
	}
	/**
	 * 广播全平台全消息
	 */
	private PushPayload buildPushObject_all_all_alert(String msg){
		return PushPayload.alertAll(msg);
	}
	 
	/**
	 * 通过分组标签广播消息
	 */
	private PushPayload buildPushObject_all_tags_alert(String tag,String msg){
		// A blank message becomes an empty alert instead of being passed on as is.
		if (StringsUtils.isBlank(msg)){
			msg = "";
		}
		return PushPayload.newBuilder()
				.setPlatform(Platform.all())
				.setAudience(Audience.tag(tag))
				.setNotification(Notification.alert(msg))
				.build();
	}
	/**
	 * 定向推送ANDROID通知消息 alias
	 */
	private PushPayload buildPushObject_android_alais_alertWithTitle(String alais,String msg,String title){
		if (StringsUtils.isBlank(msg)){
			msg = "";
		}
		if (StringsUtils.isBlank(title)){
			title = "";
		}
		return PushPayload.newBuilder()
				.setPlatform(Platform.android())
				.setAudience(Audience.alias(alais))
				.setNotification(Notification.android(msg, title, null))
				.build();
	}

	/**
	 * 定向推送IOS通知消息，以 alias 作为标签
	 */
	private PushPayload buildPushObject_ios_alais_alertWithTitle(String alais, String msg){
		if (StringsUtils.isBlank(msg)){
			msg = "";
		}
		// Unlike the Android variant, the value named alias is used as a tag audience. No title is
		// sent, since the iOS notification here carries only the alert text.
		return PushPayload.newBuilder()
				.setPlatform(Platform.ios())
				.setAudience(Audience.tag(alais))
				.setNotification(Notification.ios(msg, null))
				.build();
	}

	/**
	 * 发送IOS-ANDROID通知消息
	 */
	private PushPayload buildPushObject_android_and_ios(String alais, String msg, String title,
			Integer badge, MessageBody body) {
		if (StringsUtils.isBlank(msg)) {
			msg = "";
		}
		if (StringsUtils.isBlank(title)) {
			title = "";
		}
		if (body == null) {
			body = new MessageBody();
		}

		Gson gson = new Gson();
		JsonParser paser = new JsonParser();
		// The body goes through Gson to JSON text and is parsed back into a JsonObject. It can
		// then be attached as a structured extra under "content" on both platform notifications.
		JsonObject jsonMsgBody = paser.parse(gson.toJson(body)).getAsJsonObject();
		
		// The iOS badge is incremented by the given badge, or by 1 when none is given. For
		// example, a badge of 3 adds 3 to the current count.
		return PushPayload.newBuilder().setPlatform(Platform.android_ios())
				.setAudience(Audience.alias(alais))
				.setNotification(Notification.newBuilder().setAlert(msg)
						.addPlatformNotification(AndroidNotification.newBuilder()
								.setTitle(title)
								.setUriActivity("com.kedacom.teldatro.ui.PushClickActivity")
								.setUriAction("com.kedacom.teldatro.ui.PushClickActivity")
								.addExtra("content", jsonMsgBody).build())
						.addPlatformNotification(IosNotification.newBuilder()
								.incrBadge(badge == null ? 1 : badge).setSound("default")
								.setMutableContent(true).addExtra("content", jsonMsgBody).build())
						.build())
				.setOptions(Options.newBuilder().setApnsProduction(apnsProduction).build())
				.build();
	}

	/**
	 * 透传消息
	 */
	public static PushPayload buildPushObject_messageWithExtras(String alias, MessageObject msg) {
		// Builds a custom message with no notification. The MessageObject is serialized to JSON
		// with fastjson and sent as the message content to the alias on Android and iOS.
		return PushPayload.newBuilder().setPlatform(Platform.android_ios())
				.setAudience(Audience.newBuilder().addAudienceTarget(AudienceTarget.alias(alias)).build())
				.setMessage(Message.newBuilder()
						.setMsgContent(JSONObject.toJSONString(msg))
						.build())
				.build();
	}

}
