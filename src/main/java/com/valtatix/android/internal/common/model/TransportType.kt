package com.valtatix.android.internal.common.model

/**
 * How a request reached the wallet: over the relay's web socket or by a deep link.
 */
enum class TransportType { RELAY, LINK_MODE }
