/*
 * Asks walletStore to sync a single wallet, using a request that holds only that wallet and has
 * the balances flag set.
 */
package app.asset2

import app.shimmer.CollectionUtils
import app.wallet10.Wallet
import app.wallet.state.Requests

class WalletUpdateConsumer(val deps: ScriptPubKeyProducer,):io.reactivex.rxjava3.functions.Consumer<Wallet>{
    override fun accept(t: Wallet) {
        deps.apply {
            walletStore.requestSync(Requests.WalletRequest(Requests().apply {
                addWallets(CollectionUtils.wrapSingleton(t), false)
                balances = true
            }))
        }
    }
}
