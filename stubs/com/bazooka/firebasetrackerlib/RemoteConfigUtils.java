// Stand-in for the maker's Firebase tracker library (not served): remote config settings.
package com.bazooka.firebasetrackerlib;

public class RemoteConfigUtils {
    /** Seconds a fetched config is kept before the next fetch asks again. */
    public static final long DEFAULT_CACHING_EXPIRED = 3600;
}
