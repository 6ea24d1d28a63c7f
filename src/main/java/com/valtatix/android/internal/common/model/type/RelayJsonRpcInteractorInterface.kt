package com.valtatix.android.internal.common.model.type

/** The SDK's json-rpc exchange over the relay, as the relay's users hold it (no member of it is called here). */
interface RelayJsonRpcInteractorInterface
