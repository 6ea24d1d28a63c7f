@file:JvmName("PairingMapperKt")

package com.valtatix.android.pairing.model.mapper

import com.reown.android.Core
import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.Pairing
import ttl.Topic

/** The client's pairing as the SDK keeps it. */
fun Core.Model.Pairing.toPairing(): Pairing =
    Pairing(Topic(topic), peerAppMetaData?.let { AppMetaData(it.name, it.description, it.url, it.icons, it.redirect) })
