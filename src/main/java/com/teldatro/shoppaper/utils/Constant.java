/*
 * Holds shared constants: alert type codes, direction codes, switch values, an export limit, a
 * token-check path and token error codes, plus two public static maps that any class can read and
 * change.
 */
package com.teldatro.shoppaper.utils;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    /**
     * Starts empty; nothing here fills it.
     */
    public static Map<String, String> map = new HashMap<>();
    public static Map<String, String> systemProperty = new HashMap<String, String>();

    static {
        // Seeded once at class load; the value is a string, so readers must parse it before using
        // it as a number.
        systemProperty.put("expiredTime", "1800000");
    }

    //离线报警
    public static final int OFFLINE_ALERT = 1;
    //上线报警
    public static final int ONLINE_ALERT = 2;
    //移机报警
    public static final int MOVING_ALERT = 3;
    //通道报警
    public static final int CHANNEL_ALERT = 4;
    //长期空位报警
    public static final int VACANCY_ALERT = 5;
    //升级成功通知
    public static final int UPGRADE_SUCCESS_NOTIFY = 6;
    //升级失败通知
    public static final int UPGRADE_FAILED_NOTIFY = 7;

    public static final int RANDOM_CHECK_COUNT = 5;

    /**
     * Four direction codes, numbered 0 to 3.
     */
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_BOTTOM = 3;

    public static final String COMMON_ON = "ON";
    public static final String COMMON_OFF = "OFF";

    //excel导出数量限制
    public static final int EXPORT_MAX_NUMBER = 4000;

    //验证token是否有效
    public static final String PARSE_TOKEN_URL = "/teldatro-sso/token/parseToken";

    //TOKEN令牌不存在
    public static final String TOKEN_NOT_EXIT = "9990001";
    //TOKEN令牌过期
    public static final String TOKEN_EXPIRATION = "9990002";

}
