/*
 * Shares one mutable static CacheEntry slot and a fixed EMPTY entry built from nulls.
 */
package coroutines.base;

import cache.CacheEntry;

public abstract class CacheHolder {
   public static CacheEntry cached;
   public static final CacheEntry EMPTY = new CacheEntry(null, null, null);
}
