/*
 * Keeps string values in one static concurrent map, each with its own expiry time. get drops
 * expired entries lazily when it meets them, and a full sweep runs on every hundredth put, so keys
 * that are never read again are still removed.
 */
package io.briletec.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本地缓存（线程安全）：按键存字符串，带过期时间（秒）
 */
public class LocalCacheUtil {

    private static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<>();

    /**
     * 每写入这么多次，清理一次已过期的键
     */
    private static final int CLEAN_INTERVAL = 100;

    /**
     * Shared across threads; it counts puts only to time the sweeps.
     */
    private static final AtomicInteger PUT_COUNT = new AtomicInteger();

    private LocalCacheUtil() {
    }

    /**
     * 写入缓存
     *
     * @param key        键
     * @param value      值
     * @param ttlSeconds 有效期（秒）；null 或不大于 0 表示不过期
     */
    public static void put(String key, String value, Long ttlSeconds) {
        if (key == null) {
            return;
        }
        if (value == null) {
            CACHE.remove(key);
            return;
        }
        // Example: ttlSeconds 60 stores the current time plus 60000 ms. Long.MAX_VALUE marks an
        // entry that never expires.
        long expireAt = (ttlSeconds == null || ttlSeconds <= 0) ? Long.MAX_VALUE
                : System.currentTimeMillis() + ttlSeconds * 1000L;
        CACHE.put(key, new CacheEntry(value, expireAt));
        // Each put that brings the running count to a multiple of 100 (100, 200, …) triggers one
        // full scan of the map.
        if (PUT_COUNT.incrementAndGet() % CLEAN_INTERVAL == 0) {
            removeExpired();
        }
    }

    /**
     * 读取缓存；不存在或已过期返回 null
     */
    public static String get(String key) {
        if (key == null) {
            return null;
        }
        CacheEntry entry = CACHE.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.isExpired(System.currentTimeMillis())) {
            // The two-argument remove deletes only this exact entry, so a fresh value written by
            // another thread between get and remove survives.
            CACHE.remove(key, entry);
            return null;
        }
        return entry.value;
    }

    /**
     * 删除缓存
     */
    public static void remove(String key) {
        if (key != null) {
            CACHE.remove(key);
        }
    }

    private static void removeExpired() {
        long now = System.currentTimeMillis();
        CACHE.entrySet().removeIf(e -> e.getValue().isExpired(now));
    }

    private static final class CacheEntry {
        private final String value;
        private final long expireAt;

        private CacheEntry(String value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        private boolean isExpired(long now) {
            // An entry counts as expired from the exact millisecond of expireAt onward.
            return now >= expireAt;
        }
    }
}
