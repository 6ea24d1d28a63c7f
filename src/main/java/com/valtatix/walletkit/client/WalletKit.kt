package com.valtatix.walletkit.client

/** WalletKit under the name this package's importers use (com.reown.walletkit.client.WalletKit). */
typealias WalletKit = com.reown.walletkit.client.WalletKit
