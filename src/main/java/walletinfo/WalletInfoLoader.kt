package walletinfo

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Maybe

/** Reads a wallet again from the user's wallets (its balance and info as stored now). */
interface WalletInfoLoader {
    /** The stored state of [wallet]; an empty Optional when it is gone. */
    fun load(wallet: Wallet): Maybe<Optional<Wallet>>
}
