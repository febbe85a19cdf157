package com.telnevan.kotlin.util

import com.telnevan.BuildConfig

/** Build switches from BuildConfig: flavour zkks_ is the self-study exam app (KS), zkjk_ the monitor app (JK). */
class FlavorUtils {
    companion object {
        fun isKS(): Boolean = BuildConfig.FLAVOR == "zkks_"

        fun isJK(): Boolean = BuildConfig.FLAVOR == "zkjk_"

        fun isRelease(): Boolean = BuildConfig.BUILD_TYPE == "release"
    }
}
