package bch

import app.bch.BchWallet
import app.wallet10.Wallet
import mapping.Mapper

/**
 * Unchecked cast; a null or non-BCH wallet throws at runtime.
 */
internal object BchWalletMapper : Mapper<Wallet?, BchWallet> {
    public override fun apply(wallet: Wallet?): BchWallet =
        wallet as BchWallet
}
