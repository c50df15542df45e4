/*
 * Declares the cache calls the program makes, each taking the JedisPool explicitly, so an
 * implementation holds no pool of its own; RedisFactory.createRedis supplies the implementation
 * the tests use. It covers strings, serialized objects and lists, sets, expiry, deletion and key
 * listing. Every method declares Exception; the tests show that a null pool is refused with an
 * exception, while a write the pool cannot serve returns false.
 */
package com.teldatro.shoppaper.utils.redis;

import java.util.List;
import java.util.Set;

import redis.clients.jedis.JedisPool;

/**
 * Cache operations on a JedisPool; keys are stored lowercased. Every form without dbIndex works on
 * database 0.
 */
public interface Redis {

    boolean set(JedisPool jedisPool, Object key, String value) throws Exception;
    boolean set(JedisPool jedisPool, Object key, String value, int dbIndex) throws Exception;
    /**
     * nxxx and expx are passed as Redis SET flags; in the tests, "NX","EX",60 on a key that
     * already exists returns false and keeps the old value.
     */
    boolean set(JedisPool jedisPool, Object key, String value, String nxxx, String expx, long time) throws Exception;
    boolean set(JedisPool jedisPool, Object key, String value, String nxxx, String expx, long time, int dbIndex) throws Exception;
    <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo) throws Exception;
    <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, int dbIndex) throws Exception;
    <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, String nxxx, String expx, long time) throws Exception;
    <T> boolean setPoJo(JedisPool jedisPool, Object key, Object pojo, String nxxx, String expx, long time, int dbIndex) throws Exception;
    <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list) throws Exception;
    <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, int dbIndex) throws Exception;
    <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, String nxxx, String expx, long time) throws Exception;
    <T> boolean setlist(JedisPool jedisPool, Object key, List<T> list, String nxxx, String expx, long time, int dbIndex) throws Exception;
    /**
     * Gives the stored String, or null for a key that is absent, expired or in another database.
     */
    Object get(JedisPool jedisPool, Object key) throws Exception;
    Object get(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
    <T> T get(JedisPool jedisPool, Object key, Class<T> clazz) throws Exception;
    <T> T get(JedisPool jedisPool, Object key, Class<T> clazz, int dbIndex) throws Exception;
    <T> List<T> getList(JedisPool jedisPool, Object key) throws Exception;
    <T> List<T> getList(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
    /**
     * Adds members to a Redis set under the key; getHashSet returns them as a Set, and adding a
     * member twice keeps one copy.
     */
    boolean setHashSet(JedisPool jedisPool, Object key, String... members) throws Exception;
    boolean setHashSet(JedisPool jedisPool, Object key, int dbIndex, String... members) throws Exception;
    Set<String> getHashSet(JedisPool jedisPool, Object key) throws Exception;
    Set<String> getHashSet(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
    boolean isHashSetMember(JedisPool jedisPool, Object key, Object value) throws Exception;
    boolean isHashSetMember(JedisPool jedisPool, Object key, Object value, int dbIndex) throws Exception;
    Long getHashSetSize(JedisPool jedisPool, Object key) throws Exception;
    Long getHashSetSize(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
    /**
     * Takes an absolute time in milliseconds; in the tests, a time one second in the past returns
     * 1 and the key is gone at once.
     */
    Long setExpireForKey(JedisPool jedisPool, Object key, Long millisecondsTimestamp, int dbIndex) throws Exception;
    /**
     * Returns how many members were actually removed: removing "b" and "d" from {a,b,c} gives 1.
     */
    Long removeFormHashSet(JedisPool jedisPool, Object key, int dbIndex, String... members) throws Exception;
    Long del(JedisPool jedisPool, Object key) throws Exception;
    Long del(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
    /**
     * Matched names come back lowercased, e.g. "shortlist" for a key written as "shortList".
     */
    Set<String> keys(JedisPool jedisPool, String pattern) throws Exception;
    Set<String> keys(JedisPool jedisPool, String pattern, int dbIndex) throws Exception;
    boolean setExpire(JedisPool jedisPool, Object key, String value, int time) throws Exception;
    boolean setExpire(JedisPool jedisPool, Object key, String value, int time, int dbIndex) throws Exception;
    <T> boolean setPoJoExpire(JedisPool jedisPool, Object key, Object pojo, int time) throws Exception;
    <T> boolean setPoJoExpire(JedisPool jedisPool, Object key, Object pojo, int time, int dbIndex) throws Exception;
    <T> boolean setlistExpire(JedisPool jedisPool, Object key, List<T> list, int time) throws Exception;
    <T> boolean setlistExpire(JedisPool jedisPool, Object key, List<T> list, int time, int dbIndex) throws Exception;
    /**
     * Read right after setExpire(…, 100), the tests expect a value in 1..100.
     */
    Long ttl(JedisPool jedisPool, Object key) throws Exception;
    Long ttl(JedisPool jedisPool, Object key, int dbIndex) throws Exception;
}
