package com.teldatro.shoppaper.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The master secret of each app key, as the caller configures them.
 */
public class JPushAccount {

    private static final Map<String, String> secrets = new ConcurrentHashMap<>();

    /**
     * 初始化推送账号配置
     * description:app key => master secret
     */
    public static void loadConfig(Map<String, String> map) {
        secrets.putAll(map);
    }

    /**
     * Gives null for an app key that has no master secret.
     */
    public static String getMasterSecret(String appKey) {
        return appKey == null ? null : secrets.get(appKey);
    }
}
