/*
 * Downcasts a Wallet to EvmWallet and throws ClassCastException for any other wallet type.
 */
package app.erc20.send

import app.transaction3.EvmWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

object EvmWalletCaster : Function<Wallet, EvmWallet> {
    override fun apply(wallet: Wallet): EvmWallet = wallet as EvmWallet
}
