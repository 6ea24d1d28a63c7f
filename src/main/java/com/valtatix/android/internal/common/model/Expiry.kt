package com.valtatix.android.internal.common.model

/**
 * When a relayed request stops being valid, as seconds since the epoch.
 */
data class Expiry(val seconds: Long)
