package app.bits

import app.wallet10.Wallet
import app.exchange4.address as ownAddress

/** The wallet's own address (app.exchange4.address), as app.bits.CompositeHandler compares the wallets by it. */
val Wallet.address: String get() = ownAddress
