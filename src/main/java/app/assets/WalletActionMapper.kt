package app.assets

import app.asset2.AssetsViewModel
import app.domain.interactors.Selection
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * [kind] 5: a wallet the user chose on the asset screen becomes its wallet selection, and locks it so
 * the screen's automatic pick leaves it.
 */
class WalletActionMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        5 -> {
            (owner as AssetsViewModel).walletViewState.isLocked = true
            Selection.Value(value as Wallet)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
