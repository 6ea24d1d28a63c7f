package actions

import app.coin.CoinUtils
import details.DetailedWalletModel
import io.reactivex.rxjava3.functions.Action

/** The wallet screens' delayed actions; [kind] 1: the refresh indicator of [target] (a DetailedWalletModel) goes off. */
class WalletActions(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            else -> CoinUtils.emit((target as DetailedWalletModel).refreshing, false)
        }
    }
}
