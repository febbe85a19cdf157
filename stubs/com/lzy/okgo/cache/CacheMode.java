package com.lzy.okgo.cache;

/** Stand-in for OkGo 2.x (not served by any registry): cache modes; only NO_CACHE is used. */
public enum CacheMode {
    NO_CACHE
}
