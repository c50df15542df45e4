/*
 * Wraps a Jedis connection pool behind the Redis interface. loadConfig builds a static JedisPool
 * from a map of strings, and createRedis hands out one shared instance whose methods each take the
 * pool to use. Nearly every data method follows one pattern: borrow a Jedis through getJedis, send
 * SELECT only when the requested database differs from default_db, lower-case the key, run one or
 * two commands, and return the connection through closeResource in finally. Objects and lists are
 * stored as Gson JSON strings and read back the same way. Command failures are logged and turned
 * into false, null, 0 or an empty set, and loadConfig must succeed before getJedisPool returns
 * anything but null.
 */
package com.teldatro.shoppaper.utils.redis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * description:redis连接池设置
 */
public class RedisFactory implements Redis {

    private static final Logger log = LoggerFactory.getLogger(RedisFactory.class);

    /**
     * Enum holder for the single instance: the JVM creates the constant once, on first use of
     * CoCoRedis, and class initialization makes that creation thread-safe.
     */
    private enum CoCoRedis {
        instance;

        private RedisFactory factory;

        CoCoRedis() {
            factory = new RedisFactory();
        }

        private RedisFactory init() {
            return factory;
        }
    }

    /**
     * Every call returns the same RedisFactory. Pools and default_db are static, so the
     * configuration is shared by all callers whichever instance they hold.
     */
    public static RedisFactory createRedis() {
        return CoCoRedis.instance.init();
    }


    /**
     * Redis客户端实例池
     */
    private static JedisPool jedisPool = null;
    private static JedisPool jedisPool2nd = null;
    /**
     * Each data method compares its dbIndex with this value and sends SELECT only when they
     * differ. That saves a round trip for database 0, Redis's default database.
     */
    private static int default_db = 0;
    private static ShardedJedisPool shardedJedisPool = null;

    /**
     * 初始化redis配置
     * description:rPassword,rHost,rPort,rMaxTotal,rMaxIdle,rMaxWith,rMinidle,rNumTests,rMinEvict,rTimeBetweenEvict,rTestWhileIdle,rTestOnReturn,rTestOnB,rBlocakWhen
     */
    public static void loadConfig(Map<String, String> map) {
        //初始化缓存池
        try {
            // A missing numeric entry makes Integer.valueOf or Long.valueOf throw
            // NumberFormatException, which the catch below logs. A missing boolean entry just
            // reads as false through Boolean.valueOf.
            JedisPoolConfig jedisConf = new JedisPoolConfig();
            jedisConf.setMaxTotal(Integer.valueOf(map.get("rMaxTotal")));
            jedisConf.setMaxIdle(Integer.valueOf(map.get("rMaxIdle")));
            jedisConf.setMaxWaitMillis(Long.valueOf(map.get("rMaxWith")));
            jedisConf.setMinEvictableIdleTimeMillis(Long.valueOf(map.get("rMinEvict")));
            jedisConf.setMinIdle(Integer.valueOf(map.get("rMinidle")));
            jedisConf.setNumTestsPerEvictionRun(Integer.valueOf(map.get("rNumTests")));
            jedisConf.setTestOnBorrow(Boolean.valueOf(map.get("rTestOnB")));
            jedisConf.setTestOnReturn(Boolean.valueOf(map.get("rTestOnReturn")));
            jedisConf.setTestWhileIdle(Boolean.valueOf(map.get("rTestWhileIdle")));
            // rTimeBetweenEvict is parsed as an int and then widened, so it is limited to
            // Integer.MAX_VALUE milliseconds.
            jedisConf.setTimeBetweenEvictionRunsMillis(Integer.valueOf(map.get("rTimeBetweenEvict")));
            jedisConf.setBlockWhenExhausted(Boolean.valueOf(map.get("rBlocakWhen")));
            // 10000 is the connect and read timeout in milliseconds. jedisPool is assigned only
            // after every entry above has parsed, so a bad entry leaves the previous pool in
            // place, which is null on the first load.
            jedisPool = new JedisPool(jedisConf, map.get("rHost"), Integer.valueOf(map.get("rPort")), 10000, map.get("rPassword"));
            log.info("初始化Redis连接池success");
        } catch (Exception e) {
            log.error("初始化Redis连接池 出错！", e);
        }
    }

    /**
     * 获取Redis实例
     */
    public synchronized static JedisPool getJedisPool() {
        // Null until loadConfig has completed without an exception.
        return jedisPool;
    }

    /**
     * 获取Redis实例
     */
    public synchronized static JedisPool getJedisPool2nd() {
        return jedisPool2nd;
    }

    /**
     * 获取Redis实例
     */
    public synchronized static Jedis getJedis(JedisPool jedisPool) {
        // Returns null both when the pool is null and when getResource throws, for example when
        // the pool stays exhausted past rMaxWith or Redis is unreachable. Callers treat both cases
        // as having no connection. Being static synchronized, it holds the class lock during the
        // borrow, so concurrent borrowers are served one after another.
        Jedis jedis = null;
        try {
            if (jedisPool == null)
                return null;
            jedis = jedisPool.getResource();
        } catch (Exception e) {
            log.error("Redis缓存获取Jedis实例 出错！", e);
        }
        return jedis;
    }

    /**
     * 获取Redis实例
     */
    public synchronized static Jedis getJedis2nd() {
        // Same as getJedis, but it always borrows from jedisPool2nd rather than from a pool passed
        // in.
        Jedis jedis = null;
        try {
            if (jedisPool2nd == null)
                return null;
            jedis = jedisPool2nd.getResource();
        } catch (Exception e) {
            log.error("Redis缓存获取Jedis2nd实例 出错！", e);
        }
        return jedis;
    }

    /**
     * 获取Redis一致性hash实例
     */
    public static ShardedJedis getShardedJedis() {
        //初始化实例
        ShardedJedis shardedJedis = null;

        // Unlike getJedis, this is not synchronized. It returns null when shardedJedisPool is
        // unset or when borrowing fails.
        try {
            if (shardedJedisPool == null)
                return null;
            shardedJedis = shardedJedisPool.getResource();
        } catch (Exception e) {
            log.error("Redis缓存获取shardedJedis实例 出错！", e);
        }

        return shardedJedis;
    }

    /**
     * 释放Redis资源
     */
    public static void closeResource(final JedisPool jedisPool, final Jedis jedis) throws Exception {
        // A missing pool is reported as an exception but a missing connection is not, because
        // getJedis also yields null for a configured pool that could not lend one.
        if (jedisPool == null) {
            throw new Exception("This redis haden't been configed, please check your configuration files.");
        }
        // jedis is null when borrowing failed, and then there is nothing to hand back. close()
        // returns it to the pool it came from, or drops it when its connection broke.
        if (jedis != null) {
            jedis.close();
        }
    }

    /**
     * 释放Redis资源
     */
    public static void closeResource(final ShardedJedis shardedJedis) {
        // Returns to the pool it came from, or drops it when a connection broke. The ShardedJedis
        // must therefore have come from getShardedJedis.
        if (shardedJedis != null) {
            shardedJedis.close();
        }
    }

    /**
     * 设置key value
     */
    @Override
    public boolean set(JedisPool jedisPool, Object key, String value) throws Exception {
        // default_db is 0, so this writes to database 0 without sending SELECT.
        return set(jedisPool, key, value, default_db);
    }

    /**
     * 设置key value
     */
    @Override
    public boolean set(JedisPool jedisPool, Object key, String value, int dbIndex) throws Exception {

        // The borrow happens before try, so a failed borrow never reaches the catch. It arrives
        // here as a null jedis instead.
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // Keys are lower-cased on every read and write, so Order and ORDER address one
                // entry. A null key throws NullPointerException here, and the catch turns it into
                // false.
                jedis.set(key.toString().toLowerCase(), value);
            }
            // false when no connection could be borrowed and nothing was written.
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            // A null pool makes getJedis return null and closeResource throw here. An exception
            // from finally replaces the return value, so the caller gets that exception instead of
            // false. The same holds for every method in this class that ends in closeResource.
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key value
     */
    @Override
    public boolean set(JedisPool jedisPool, Object key, String value, String nxxx, String expx, long time) throws Exception {
        // Example: nxxx "NX", expx "EX" and time 60 write only if the key is absent and let it
        // expire after 60 seconds; "PX" would read time as milliseconds instead.
        return set(jedisPool, key, value, nxxx, expx, time, default_db);
    }

    /**
     * 设置key value
     */
    @Override
    public boolean set(JedisPool jedisPool, Object key, String value, String nxxx, String expx, long time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // With nxxx set to NX or XX, Redis may skip the write and Jedis then returns null
                // instead of OK, so this method returns false.
                return "OK".equals(jedis.set(key.toString().toLowerCase(), value, nxxx, expx, time));
            }
            // Reached only when no connection was borrowed.
            return false;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key PoJo
     */
    @Override
    public <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo) throws Exception {
        return setPoJo(jedisPool, key, pojo, default_db);
    }

    /**
     * 设置key PoJo
     */
    @Override
    public <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // Gson writes the object's fields as JSON, which get with a Class argument can
                // read back. A null pojo becomes the string null, which reads back as null.
                String json = new Gson().toJson(pojo);
                jedis.set(key.toString().toLowerCase(), json);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key PoJo
     */
    @Override
    public <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, String nxxx, String expx, long time) throws Exception {
        return setPoJo(jedisPool, key, pojo, nxxx, expx, time, default_db);
    }

    /**
     * 设置key PoJo
     */
    @Override
    public <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, String nxxx, String expx, long time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                String json = new Gson().toJson(pojo);
                // Same NX/XX and EX/PX meaning as the string form. false also covers a write that
                // Redis skipped.
                return "OK".equals(jedis.set(key.toString().toLowerCase(), json, nxxx, expx, time));
            }
            return false;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key list
     */
    @Override
    public <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list) throws Exception {
        return setlist(jedisPool, key, list, default_db);
    }

    /**
     * 设置key list
     */
    @Override
    public <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // The list is stored as one JSON array string, not as a Redis list, so it is
                // always written and read whole. getList parses it back.
                String json = new Gson().toJson(list);
                jedis.set(key.toString().toLowerCase(), json);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】 出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key list
     */
    @Override
    public <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, String nxxx, String expx, long time) throws Exception {
        return setlist(jedisPool, key, list, nxxx, expx, time, default_db);
    }

    /**
     * 设置key list
     */
    @Override
    public <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, String nxxx, String expx, long time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                String json = new Gson().toJson(list);
                return "OK".equals(jedis.set(key.toString().toLowerCase(), json, nxxx, expx, time));
            }
            return false;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】 出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    @Override
    public Object get(JedisPool jedisPool, Object key) throws Exception {
        return get(jedisPool, key, default_db);
    }

    @Override
    public Object get(JedisPool jedisPool, Object key, int dbIndex) throws Exception {

        // Returns the raw string. null covers a missing key, no connection and any error alike, so
        // callers can't tell these apart.
        Object value = null;
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis == null) {
                return null;
            }
            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }
            value = jedis.get(key.toString().toLowerCase());
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存获取key值【").append(key).append("】 出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        return value;
    }

    @Override
    public <T> T get(JedisPool jedisPool, Object key, Class<T> clazz) throws Exception {
        return get(jedisPool, key, clazz, default_db);
    }

    @Override
    public <T> T get(JedisPool jedisPool, Object key, Class<T> clazz, int dbIndex) throws Exception {
        // Example: the stored text {"id":7} read with a class that has an int id field gives an
        // object whose id is 7. Text that doesn't parse as JSON for clazz makes Gson throw, which
        // is logged and leaves t null.
        T t = null;
        Jedis jedis = getJedis(jedisPool);
        try {
            if (jedis == null) {
                return null;
            }
            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }
            String str = jedis.get(key.toString().toLowerCase());
            if (null != str) {
                t = new Gson().fromJson(str, clazz);
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存获取key值 【").append(key).append("】出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }
        return t;
    }

    @Override
    public <T> List<T> getList(JedisPool jedisPool, Object key) throws Exception {
        return getList(jedisPool, key, default_db);
    }

    @Override
    public <T> List<T> getList(JedisPool jedisPool, Object key, int dbIndex) throws Exception {
        List<T> t = null;
        Jedis jedis = getJedis(jedisPool);
        try {
            if (jedis == null) {
                return null;
            }
            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }
            // Reads the JSON array written by setlist or setlistExpire. A missing key leaves t
            // null rather than giving an empty list.
            String str = jedis.get(key.toString().toLowerCase());
            if (null != str) {
                Type type = new TypeToken<List<T>>() {
                }.getType();
                t = new Gson().fromJson(str, type);
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存获取key值 【").append(key).append("】出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }
        return t;
    }

    /**
     * 设置key Set
     */
    @Override
    public boolean setHashSet(JedisPool jedisPool, Object key, String... members) throws Exception {
        return setHashSet(jedisPool, key, default_db, members);
    }

    /**
     * 设置key Set
     */
    @Override
    public boolean setHashSet(JedisPool jedisPool, Object key, int dbIndex, String... members) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // SADD ignores members already in the set. true is returned whether or not any
                // were added, false when no connection could be borrowed.
                jedis.sadd(key.toString().toLowerCase(), members);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】 的set出错！").toString(), e);

            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 获取key Set
     */
    @Override
    public Set<String> getHashSet(JedisPool jedisPool, Object key) throws Exception {
        return getHashSet(jedisPool, key, default_db);
    }

    /**
     * 获取key Set
     */
    @Override
    public Set<String> getHashSet(JedisPool jedisPool, Object key, int dbIndex) throws Exception {

        Set<String> value = null;
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                value = jedis.smembers(key.toString().toLowerCase());
            } else {
                // With no connection the result is an empty set rather than null, so callers can
                // iterate it without a check.
                value = new HashSet<>();
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存获取key值 【").append(key).append("】的Set出错！").toString(), e);
            e.printStackTrace();
            // An error also gives an empty set, which looks the same as a missing key, because
            // SMEMBERS returns an empty set for one.
            value = new HashSet<>();
        } finally {
            closeResource(jedisPool, jedis);
        }

        return value;
    }

    /**
     * 判断Hashset中是否存在指定元素
     */
    @Override
    public boolean isHashSetMember(JedisPool jedisPool, Object key, Object value) throws Exception {
        return isHashSetMember(jedisPool, key, value, default_db);
    }

    /**
     * 判断Hashset中是否存在指定元素
     */
    @Override
    public boolean isHashSetMember(JedisPool jedisPool, Object key, Object value, int dbIndex) throws Exception {

        boolean isMember = false;
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis == null) {
                return false;
            }
            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }
            // value must be a String. Any other type throws ClassCastException here, which the
            // catch logs, and isMember stays false.
            isMember = jedis.sismember(key.toString().toLowerCase(), (String) value);
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存查询key值 【").append(key).append("】的set中是否存在指定元素出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        return isMember;
    }

    @Override
    public Long getHashSetSize(JedisPool jedisPool, Object key) throws Exception {

        return getHashSetSize(jedisPool, key, default_db);
    }

    @Override
    public Long getHashSetSize(JedisPool jedisPool, Object key, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // SCARD gives 0 for a missing key, the same value returned below when there is no
                // connection or an error occurs.
                return jedis.scard(key.toString().toLowerCase());
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存查询key值 【").append(key).append("】的set的size出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        return 0L;
    }

    /**
     * 设置key有效期，过期时间是精确到毫秒
     *
     * @param millisecondsTimestamp 按毫秒为单位的时间戳，如1476934761000L
     * @return 1为设置成功; 0为key不存在或者失败
     */
    @Override
    public Long setExpireForKey(JedisPool jedisPool, Object key, Long millisecondsTimestamp, int dbIndex) throws Exception {
        // PEXPIREAT takes an absolute Unix time in milliseconds, not a duration. 1476934761000L
        // names a fixed instant, and an instant already past makes Redis delete the key at once.
        Jedis jedis = getJedis(jedisPool);
        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                return jedis.pexpireAt(key.toString().toLowerCase(), millisecondsTimestamp);
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存查询key值 【").append(key).append("】的set的size出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        return 0L;
    }

    @Override
    public Long removeFormHashSet(JedisPool jedisPool, Object key, int dbIndex, String... members) throws Exception {
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // SREM returns how many of the given members were present and removed. Members not
                // in the set are ignored and not counted.
                return jedis.srem(key.toString().toLowerCase(), members);
            }
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存查询key值 【").append(key).append("】的set的size出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        // 0 here means no connection or an error, which matches the result for removing nothing.
        return 0L;
    }

    @Override
    public Long del(JedisPool jedisPool, Object key) throws Exception {
        return del(jedisPool, key, default_db);
    }

    /**
     * 删除键值
     *
     * @return 成功返回1(即删除数量)，失败返回0
     */
    @Override
    public Long del(JedisPool jedisPool, Object key, int dbIndex) throws Exception {

        //初始化实例
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis == null) {
                return 0L;
            }

            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }

            // DEL with a single key returns 1 if the key existed and 0 if it did not.
            return jedis.del(key.toString().toLowerCase());
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存删除key值 【").append(key).append("】出错！").toString(), e);
            e.printStackTrace();
            return 0L;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 获取匹配的键值
     */
    @Override
    public Set<String> keys(JedisPool jedisPool, String pattern) throws Exception {
        return keys(jedisPool, pattern, default_db);
    }

    /**
     * 获取匹配的键值
     */
    @Override
    public Set<String> keys(JedisPool jedisPool, String pattern, int dbIndex) throws Exception {
        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis == null) {
                // null here and on error, but an empty set when the pattern matches nothing.
                return null;
            }

            if (dbIndex != default_db) {
                jedis.select(dbIndex);
            }

            // KEYS walks every key of the selected database. The pattern is sent as given and not
            // lower-cased, so upper-case letters in it can't match the lower-cased keys this class
            // writes.
            return jedis.keys(pattern);
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存获取pattern值【").append(pattern).append("】 出错！").toString(), e);
            e.printStackTrace();
            return null;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key value及有效期(秒)
     */
    @Override
    public boolean setExpire(JedisPool jedisPool, Object key, String value, int time) throws Exception {
        return setExpire(jedisPool, key, value, time, default_db);
    }

    /**
     * 设置key value及有效期(秒)
     */
    @Override
    public boolean setExpire(JedisPool jedisPool, Object key, String value, int time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                jedis.set(key.toString().toLowerCase(), value);
                // SET and EXPIRE are two separate commands, with time in seconds. If EXPIRE
                // throws, the value stays stored with no expiry while the method returns false.
                jedis.expire(key.toString().toLowerCase(), time);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key值，期望时间
     */
    @Override
    public <T> boolean setPoJoExpire(JedisPool jedisPool, Object key, Object pojo, int time) throws Exception {
        return setPoJoExpire(jedisPool, key, pojo, time, default_db);
    }

    /**
     * 设置key值，期望时间
     */
    @Override
    public <T> boolean setPoJoExpire(JedisPool jedisPool, Object key, Object pojo, int time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                String json = new Gson().toJson(pojo);
                jedis.set(key.toString().toLowerCase(), json);
                // Same two-step write as setExpire, applied to the JSON text of pojo.
                jedis.expire(key.toString().toLowerCase(), time);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 设置key list，期望时间
     */
    @Override
    public <T> boolean setlistExpire(JedisPool jedisPool, Object key, List<T> list, int time) throws Exception {
        // Delegates to setPoJoExpire, which serializes the list with Gson. Both setlistExpire
        // forms therefore store the same JSON array text.
        return setPoJoExpire(jedisPool, key, list, time, default_db);
    }

    /**
     * 设置key list，期望时间
     */
    @Override
    public <T> boolean setlistExpire(JedisPool jedisPool, Object key, List<T> list, int time, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }

                String json = new Gson().toJson(list);
                jedis.set(key.toString().toLowerCase(), json);
                // EXPIRE uses the same lower-cased key as the SET just before it, so both commands
                // reach one entry.
                jedis.expire(key.toString().toLowerCase(), time);
            }
            return jedis != null;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("缓存设置key值 【").append(key).append("】 出错！").toString(), e);
            return false;
        } finally {
            closeResource(jedisPool, jedis);
        }
    }

    /**
     * 获取key剩余时间
     */
    @Override
    public Long ttl(JedisPool jedisPool, Object key) throws Exception {
        return ttl(jedisPool, key, default_db);
    }

    /**
     * 获取key剩余时间
     */
    @Override
    public Long ttl(JedisPool jedisPool, Object key, int dbIndex) throws Exception {

        Jedis jedis = getJedis(jedisPool);

        try {
            if (jedis != null) {
                if (dbIndex != default_db) {
                    jedis.select(dbIndex);
                }
                // TTL returns the seconds left, -1 for a key that has no expiry and -2 for a
                // missing key.
                return jedis.ttl(key.toString().toLowerCase());
            }
            // 0 when no connection could be borrowed, which a caller can't tell from a key about
            // to expire.
            return 0L;
        } catch (Exception e) {
            log.error(new StringBuilder("Redis db").append(dbIndex).append("获取key值 【").append(key).append("】剩余生存时间出错！").toString(), e);
            e.printStackTrace();
        } finally {
            closeResource(jedisPool, jedis);
        }

        // Reached after an exception has been caught and logged.
        return 0L;
    }
}
