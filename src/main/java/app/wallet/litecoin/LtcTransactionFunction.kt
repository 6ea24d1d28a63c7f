package app.wallet.litecoin

import app.fiat.FiatCurrency
import app.gateway.BalanceRepository
import app.wallet10.Wallet
import coins.api.CoinAmount
import coins.api.ConvertRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The balance step of app.gateway.BalanceRepository.getWalletsBalance (kind 3): with the selected fiat currency,
 * asks the rates API for the 24-hour change of the wallets' balances ([first], each wallet's asset and balance in
 * coins), converted to that currency ([second] is the repository holding the API).
 */
class LtcTransactionFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function<Any, Single<out Any>> {

    override fun apply(t: Any): Single<out Any> = when (kind) {
        3 -> {
            val fiat = t as FiatCurrency
            val coins = ArrayList<CoinAmount>()
            for (wallet in first as List<*>) {
                wallet as Wallet
                coins.add(CoinAmount(wallet.assetId(), wallet.balance))
            }
            (second as BalanceRepository).balanceChangeApi.getCoinChange24h(ConvertRequest(fiat.code, coins))
        }
        else -> throw IllegalArgumentException("kind $kind of LtcTransactionFunction is not used")
    }
}
