// Stand-in for the WalletConnect SDK's request transport type (the SDK is not served): app.request.Request holds
// one; no line names a constant of it.
package com.valtatix.android.internal.common.model

/**
 * How a request reached the wallet.
 */
enum class TransportType
