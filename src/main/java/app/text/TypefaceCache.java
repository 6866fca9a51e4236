/*
 * Shared single instance wrapping an LruCache built with 20; getCached returns null for a null key
 * without touching the cache.
 */
package app.text;

import collection.LruCache;

import model.CacheEntry;

public final class TypefaceCache {
  public static final TypefaceCache instance = new TypefaceCache();
  public final LruCache cache;

  public TypefaceCache() {
    cache = new LruCache(20);
  }

  public final CacheEntry getCached(String key) {
    if (key == null) {
      return null;
    }
    return (CacheEntry) cache.get(key);
  }
}
