package com.teldatro.shoppaper.model;

import lombok.Data;

import java.io.Serializable;

/**
 * A device's push registration: the app key it belongs to, its alias, its tag and its device type.
 */
@Data
public class JPush implements Serializable {

    private static final long serialVersionUID = 1L;

    //消息类型：全平台广播
    public static final int MASSAGE_TYPE_BROAD = 1;
    //消息类型：通知
    public static final int MASSAGE_TYPE_NOTIFY = 2;
    //消息类型：透传消息
    public static final int MASSAGE_TYPE_MSG = 3;

    public static final short DEVICE_ANDROID = 1;
    public static final short DEVICE_IOS = 2;

    private String appKey;
    private String pushAlias;
    private String pushTag;
    private Short deviceType;
}
