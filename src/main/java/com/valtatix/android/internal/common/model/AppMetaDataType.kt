package com.valtatix.android.internal.common.model

/** Whose metadata a stored row holds: the peer's (the dapp's). */
enum class AppMetaDataType { PEER }
