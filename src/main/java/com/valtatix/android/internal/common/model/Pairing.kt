package com.valtatix.android.internal.common.model

import ttl.Topic

/** A pairing as the SDK keeps it: its topic and the peer's metadata, once known. */
data class Pairing(val topic: Topic, val peerAppMetaData: AppMetaData?)
