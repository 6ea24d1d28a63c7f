/*
 * Narrows a generic wallet to a BchWallet by cast, throwing for any other wallet type.
 */
package bch

import app.bch.BchWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function as Mapper

internal object BchWalletMapper : Mapper<Wallet, BchWallet> {
    public override fun apply(wallet: Wallet): BchWallet =
        wallet as BchWallet
}
