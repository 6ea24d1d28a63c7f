package com.valtatix.android.internal.common.model

/** When a session or proposal lapses, in seconds since the epoch. */
data class Expiry(val seconds: Long)
