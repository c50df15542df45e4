/*
 * Lombok @Data generates getters, setters, equals and hashCode for the seven push fields.
 */
package com.teldatro.shoppaper.model;

import lombok.Data;

import java.io.Serializable;

/**
 * What JPushMessageUtil.sendPush sends, and to whom.
 */
@Data
public class PushNotificationParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private JPush jpush;
    /**
     * A JPush.MASSAGE_TYPE_* code; tests also send 9 and get a tag notification.
     */
    private Integer messageType;
    private String message;
    private String title;
    private Integer badge;
    private MessageBody body;
    private MessageObject msgParam;
}
