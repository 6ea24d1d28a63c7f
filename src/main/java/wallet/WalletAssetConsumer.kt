package wallet

import app.exchange3.SelectorType
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/**
 * The send selector's row without a wallet (app.actions.DialogActionFunction's last kind): once the asset's wallet is
 * found (NewExchangeViewModel.update), it is picked for its side and the selector closes, as a row with a wallet does.
 */
class WalletAssetConsumer(private val pm: WalletAssetPm) : Consumer<Pair<SelectorType, Wallet>> {
    override fun accept(pick: Pair<SelectorType, Wallet>) {
        pm.labels.walletPicks.accept(pick)
        pm.scope.accept(Unit)
    }
}
