/*
 * Key object whose equality and hash both use priority and name, so keys that are equal always
 * hash alike.
 */
package app.data;

import hashing.IntHash;

public final class CacheKey {

    public String name;
    public int priority;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) o;
        // A null name on this key throws NullPointerException here, as it does in hashCode.
        return priority == other.priority && name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return IntHash.of(priority) + 31 * name.hashCode();
    }
}
