/*
 * Runs the RedisFactory Redis implementation against a live server, flushing all databases before
 * each test so no keys carry over. loadPool loads the config map once and keeps the pool that
 * every test passes to the calls. The tests cover lowercased keys, NX writes, per-database
 * storage, objects, lists, sets, expiry, key patterns, failed connections and config reloads.
 */
package com.teldatro.shoppaper.utils.redis;

import com.teldatro.shoppaper.bo.GoldFlowWaterBo;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs on the redis-server that .ci/run starts; its host and port come as redis.host and redis.port.
 */
public class RedisFactoryTest {

    /**
     * createRedis runs at class load, before loadPool, so making the Redis object needs no config;
     * the pool comes with each call.
     */
    private static final Redis redis = RedisFactory.createRedis();
    private static JedisPool pool;

    private static Map<String, String> config() {
        Map<String, String> map = new HashMap<>();
        map.put("rHost", System.getProperty("redis.host", "127.0.0.1"));
        map.put("rPort", System.getProperty("redis.port", "6379"));
        map.put("rMaxTotal", "8");
        map.put("rMaxIdle", "8");
        map.put("rMaxWith", "2000");
        map.put("rMinEvict", "60000");
        map.put("rMinidle", "0");
        map.put("rNumTests", "3");
        map.put("rTimeBetweenEvict", "30000");
        return map;
    }

    @BeforeClass
    public static void loadPool() {
        RedisFactory.loadConfig(config());
        pool = RedisFactory.getJedisPool();
    }

    @Before
    public void flush() {
        try (Jedis jedis = pool.getResource()) {
            // flushAll clears every database, including database 1, which the first test writes
            // to.
            jedis.flushAll();
        }
    }

    @Test
    public void storesStringsUnderLowercasedKeysAndTheirDatabase() throws Exception {
        assertTrue(redis.set(pool, "Shop1", "v1"));
        assertEquals("v1", redis.get(pool, "shop1"));

        // "SHOP1" lowercases to the existing "shop1", so the NX write is refused and returns
        // false, and the value stays "v1".
        assertFalse(redis.set(pool, "SHOP1", "v2", "NX", "EX", 60));
        assertTrue(redis.set(pool, "Shop2", "v2", "NX", "EX", 60));
        assertEquals("v1", redis.get(pool, "shop1"));

        redis.set(pool, "dbKey", "in1", 1);
        assertEquals("in1", redis.get(pool, "dbkey", 1));
        // The same key in database 0 is absent.
        assertNull(redis.get(pool, "dbkey"));
    }

    @Test
    public void storesObjectsAndLists() throws Exception {
        GoldFlowWaterBo bo = new GoldFlowWaterBo();
        bo.setUserName("li");
        bo.setLastGoldNum(12);
        redis.setPoJo(pool, "Gold", bo);
        // The read gives a new instance, so this equality holds only if GoldFlowWaterBo compares
        // by value.
        assertEquals(bo, redis.get(pool, "gold", GoldFlowWaterBo.class));

        redis.setlist(pool, "names", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), redis.getList(pool, "names"));
    }

    @Test
    public void keepsSets() throws Exception {
        redis.setHashSet(pool, "Members", "a", "b", "c");
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), redis.getHashSet(pool, "members"));
        assertTrue(redis.isHashSetMember(pool, "members", "b"));
        assertFalse(redis.isHashSetMember(pool, "members", "d"));

        // Of "b" and "d", only "b" is a member, so 1 is removed and 3 − 1 = 2 remain.
        assertEquals(Long.valueOf(1), redis.removeFormHashSet(pool, "members", 0, "b", "d"));
        assertEquals(Long.valueOf(2), redis.getHashSetSize(pool, "members"));
    }

    @Test
    public void expiresAndRemovesKeys() throws Exception {
        redis.setExpire(pool, "short", "v", 100);
        long ttl = redis.ttl(pool, "short");
        assertTrue(String.valueOf(ttl), ttl > 0 && ttl <= 100);
        redis.setlistExpire(pool, "shortList", Collections.singletonList("a"), 50);
        ttl = redis.ttl(pool, "shortlist");
        assertTrue(String.valueOf(ttl), ttl > 0 && ttl <= 50);

        assertEquals(Long.valueOf(1), redis.setExpireForKey(pool, "short", System.currentTimeMillis() - 1000, 0));
        assertNull(redis.get(pool, "short"));

        // Only "shortlist" is left, lowercased; del with "ShortList" lowercases to the same key
        // and returns 1.
        assertEquals(Collections.singleton("shortlist"), redis.keys(pool, "short*"));
        assertEquals(Long.valueOf(1), redis.del(pool, "ShortList"));
        assertTrue(redis.keys(pool, "*").isEmpty());
    }

    /**
     * Uses a one-connection pool that fails at once when exhausted: holding that connection makes
     * set return false rather than throw. After the connection is closed and the server kills it,
     * the first set fails and the second succeeds, so the dead connection is not kept in the pool.
     */
    @Test
    public void reportsUnwrittenValuesAndDropsBrokenConnections() throws Exception {
        JedisPoolConfig one = new JedisPoolConfig();
        one.setMaxTotal(1);
        one.setBlockWhenExhausted(false);
        JedisPool single = new JedisPool(one, config().get("rHost"), Integer.parseInt(config().get("rPort")));
        Jedis held = single.getResource();
        // The held connection's local IP and port, which is how the server names this client for
        // clientKill.
        String address = held.getClient().getSocket().getLocalAddress().getHostAddress() + ":"
                + held.getClient().getSocket().getLocalPort();
        assertFalse(redis.set(single, "k", "v"));
        held.close();

        try (Jedis admin = pool.getResource()) {
            admin.clientKill(address);
        }
        assertFalse(redis.set(single, "k", "v"));
        assertTrue(redis.set(single, "k", "v"));
        assertEquals("v", redis.get(pool, "k"));
        single.destroy();
    }

    @Test
    public void keepsThePoolOnABadConfigAndRefusesAMissingOne() throws Exception {
        Map<String, String> broken = config();
        broken.remove("rMaxIdle");
        // With rMaxIdle missing, loadConfig keeps the earlier pool, so the pool stays the same
        // object.
        RedisFactory.loadConfig(broken);
        assertSame(pool, RedisFactory.getJedisPool());

        try {
            redis.set(null, "key", "v");
            fail("a null pool must be refused");
        } catch (Exception e) {
            // The message is matched as the code spells it.
            assertTrue(e.getMessage(), e.getMessage().contains("haden't been configed"));
        }
    }
}
