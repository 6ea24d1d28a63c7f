package com.valtatix.android.internal.common.model

/** Namespace under the name this package's importers use (com.reown.walletkit.client.Wallet.Model.Namespace). */
typealias Namespace = com.reown.walletkit.client.Wallet.Model.Namespace
