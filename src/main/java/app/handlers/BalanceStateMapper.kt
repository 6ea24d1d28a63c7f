package app.handlers

import app.alerts2.WalletAndAssets
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * [kind] 2: the asset screen's wallet with its balances (null without a wallet) becomes the balance
 * state: ready with the balances, or empty.
 */
class BalanceStateMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> {
            val balances = (value as Pair<WalletAndAssets, Any?>).second
            if (balances != null) ConfigState.SwapReady(balances) else ConfigState.EmptyResult(null)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
