/*
 * Fills the static settings holders before any use, because RedisFactory.getJedisPool, createRedis
 * and JPushMessageUtil.sendPush read them when called. Then it caches a value under a fresh id,
 * reads it back, sends one broadcast that names the id, and prints the read value in a success
 * envelope.
 */
package com.teldatro.shoppaper.example;

import cn.jiguang.common.ClientConfig;
import com.teldatro.shoppaper.model.JPush;
import com.teldatro.shoppaper.model.JPushAccount;
import com.teldatro.shoppaper.model.PushNotificationParameter;
import com.teldatro.shoppaper.utils.BaseResult;
import com.teldatro.shoppaper.utils.IdGeneratorKit;
import com.teldatro.shoppaper.utils.JPushMessageUtil;
import com.teldatro.shoppaper.utils.redis.Redis;
import com.teldatro.shoppaper.utils.redis.RedisFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A caller's part: loads the settings, caches a value and reads it back, sends one notification,
 * and prints the value read back in a success envelope. Settings come as system properties:
 * redis.host, redis.port, push.host, push.appKey, push.masterSecret.
 */
public class ShopPaperExample {

    public static void main(String[] args) throws Exception {
        Map<String, String> redisConfig = new HashMap<>();
        redisConfig.put("rHost", System.getProperty("redis.host", "127.0.0.1"));
        redisConfig.put("rPort", System.getProperty("redis.port", "6379"));
        redisConfig.put("rMaxTotal", "8");
        redisConfig.put("rMaxIdle", "8");
        redisConfig.put("rMaxWith", "2000");
        redisConfig.put("rMinEvict", "60000");
        redisConfig.put("rMinidle", "0");
        redisConfig.put("rNumTests", "3");
        redisConfig.put("rTimeBetweenEvict", "-1");
        RedisFactory.loadConfig(redisConfig);

        String appKey = System.getProperty("push.appKey");
        // The push host must be set on the library's shared ClientConfig before sendPush;
        // JPushMessageUtilTest points it at a local server the same way.
        ClientConfig.getInstance().setPushHostName(System.getProperty("push.host"));
        // The secret is keyed by the same appKey the JPush below carries; without push.appKey the
        // key is null, and getMasterSecret returns null for it.
        JPushAccount.loadConfig(Collections.singletonMap(appKey, System.getProperty("push.masterSecret")));

        Redis redis = RedisFactory.createRedis();
        String paperId = IdGeneratorKit.get();
        redis.setExpire(RedisFactory.getJedisPool(), "paper:" + paperId, "shared article", 600);
        // Keys are lowercased on both write and read, so the same string always matches; reading
        // after 600 has run out gives null.
        Object cached = redis.get(RedisFactory.getJedisPool(), "paper:" + paperId);

        JPush jpush = new JPush();
        jpush.setAppKey(appKey);
        jpush.setPushAlias("reader1");
        PushNotificationParameter param = new PushNotificationParameter();
        param.setJpush(jpush);
        // The broadcast type goes to platform and audience "all" in the tests, so the alias set
        // above does not narrow who receives it.
        param.setMessageType(JPush.MASSAGE_TYPE_BROAD);
        param.setMessage("New paper " + paperId);
        JPushMessageUtil.sendPush(param);

        // success(data) puts cached under the envelope's "data" key, as BaseResultTest checks.
        System.out.println(BaseResult.success(cached));
    }
}
