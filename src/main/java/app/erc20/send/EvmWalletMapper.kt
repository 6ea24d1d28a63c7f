/*
 * Rx function that reads the chain id of a wallet, throwing ClassCastException unless the wallet
 * is an EvmWallet.
 */
package app.erc20.send

import app.wallet10.Wallet
import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Function

object EvmWalletMapper : Function<Wallet, Long> {

    override fun apply(wallet: Wallet): Long {
        return (wallet as EvmWallet).chainId
    }

}
