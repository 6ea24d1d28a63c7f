package app.exchange.mapper

import app.viewmodel2.WalletFlowFactory
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import sending.SendPayload

/**
 * Steps over a fetched balance, by [kind]. Kind 10 (swap.ReceiveExchangeInteractor.fetchBalance): [owner] is the
 * WalletFlowFactory; the SendPayload's native balance fetch must have succeeded (else its error fails the stream), and
 * then the wallet it was fetched for (the payload) is synced, so its stored balance is refreshed.
 */
class BalanceFlowMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        10 -> {
            val payload = value as SendPayload
            val result = payload.result
            if (result is EvmResult.EvmFailure<*>) throw result.error
            (owner as WalletFlowFactory).wallets.syncWallet(payload.payload!!.value as Wallet)
            result
        }
        else -> throw IllegalStateException("kind $kind of BalanceFlowMapper is not built")
    }
}
