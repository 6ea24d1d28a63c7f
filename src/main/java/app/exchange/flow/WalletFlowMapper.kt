package app.exchange.flow

import app.viewmodel2.WalletFlowFactory
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import sending.SendPayload

/**
 * Steps over a fetched balance, by [kind]. Kind 10 (swap.ReceiveExchangeInteractor.fetchBalanceOrFee): [owner] is the
 * WalletFlowFactory; the native balance fetch must have succeeded (else its error fails the stream), and then the
 * source wallet (the payload) and, when one is chosen, the swap's selected (send) wallet are synced together.
 */
class WalletFlowMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        10 -> {
            val payload = value as SendPayload
            val result = payload.result
            if (result is EvmResult.EvmFailure<*>) throw result.error
            val wallets = listOfNotNull(payload.payload!!.value as Wallet, payload.send.value as Wallet?).distinct()
            (owner as WalletFlowFactory).wallets.syncWallets(wallets, null)
            result
        }
        else -> throw IllegalStateException("kind $kind of WalletFlowMapper is not built")
    }
}
