// Stand-in for the WalletConnect SDK's request expiry (the SDK is not served): what app.request.Request and
// app.util6.CommonUtilsKt read of it.
package com.valtatix.android.internal.common.model

/**
 * When a relayed request stops being valid, as seconds since the epoch.
 */
data class Expiry(val seconds: Long)
