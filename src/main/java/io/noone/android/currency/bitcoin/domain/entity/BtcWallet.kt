package io.noone.android.currency.bitcoin.domain.entity

/** BtcWallet under the name this package's importers use (wallet.bitcoin2.BtcWallet). */
typealias BtcWallet = wallet.bitcoin2.BtcWallet
