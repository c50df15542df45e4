/*
 * Declares sending a push notification to a phone with content and a message body, and saving a
 * JPush record and returning it.
 */
package com.teldatro.shoppaper.service;

import com.teldatro.shoppaper.model.JPush;
import com.teldatro.shoppaper.model.MessageBody;

public interface JPushService {
    Integer pushNotification(Integer type, Integer alertId, String content, String phone, MessageBody messageBody);

    JPush saveJPush(JPush jPush);
}
