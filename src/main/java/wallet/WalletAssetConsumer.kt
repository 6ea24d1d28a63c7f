package wallet

import app.exchange3.SelectorType
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/**
 * A row tapped in the send selector (app.actions.DialogActionFunction's last kind): once the account's wallet of its asset
 * is found (NewExchangeViewModel.update), it is picked for its side and the selector closes.
 */
class WalletAssetConsumer(private val pm: WalletAssetPm) : Consumer<Pair<SelectorType, Wallet>> {
    override fun accept(pick: Pair<SelectorType, Wallet>) {
        pm.labels.walletPicks.accept(pick)
        pm.scope.accept(Unit)
    }
}
