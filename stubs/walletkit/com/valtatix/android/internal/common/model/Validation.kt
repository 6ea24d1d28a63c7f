// Stand-in for the WalletConnect SDK's verify outcome (the SDK is not served): what app/walletconnect/SignMappers maps.
package com.valtatix.android.internal.common.model

/** Whether a request's origin matched the domain its dapp claims; UNKNOWN when it could not be checked. */
enum class Validation { VALID, INVALID, UNKNOWN }
