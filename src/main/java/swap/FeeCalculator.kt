/*
 * Turns quote numbers into rate and fee entities, and streams the stored coin wallet of a wallet's
 * chain. The two static helpers only do BigDecimal arithmetic. calculateRate divides the output
 * amount by the input amount and prices the output in fiat. calculateGasFee multiplies gas units
 * by gas price, shifts the result to whole coins by the wallet's decimals, and prices it in fiat.
 * The instance method finds the wallet's chain id, watches the gateway's EVM wallet for that
 * chain, and maps each emission through ValueToLoadResult, so an absent value arrives as a
 * failure.
 */
package swap

import chains.chainIdOf
import common.EvmResult
import entities.ExchangeRateEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.transaction3.EvmWallet
import app.transaction3.WalletDao
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import rx.applyFlowableSchedulers
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.RoundingMode

class FeeCalculator(val evmGateway: WalletDao) {
    companion object {
        @JvmStatic
        fun calculateRate(
            fromAmount: BigDecimal,
            scale: Int,
            amount: BigDecimal,
            price: BigDecimal
        ): ExchangeRateEntity {
            // The rate is output per unit of input, rounded up to scale digits. For example,
            // amount 3, fromAmount 2 and scale 4 give 1.5000. A zero fromAmount throws
            // ArithmeticException.
            val rate = amount.divide(fromAmount, scale, RoundingMode.CEILING)
            // The fiat value is not rounded, so its scale is the sum of the two operands' scales.
            val fiatAmount = amount.multiply(price)
            return ExchangeRateEntity(
                amount,
                fiatAmount,
                rate,
            )
        }

        @JvmStatic
        fun calculateGasFee(
            wallet: EvmWallet,
            estimateGasTotal: BigDecimal,
            gasPrice: BigDecimal
        ): FeeCalculatedEntity {
            // Gas units times gas price gives the fee in the coin's smallest unit. Scaling by
            // minus the wallet's decimals moves it to whole coins. For example, 21000 ×
            // 20000000000 = 420000000000000, which with 18 decimals is 0.00042.
            val basePriceGwei = estimateGasTotal.multiply(gasPrice)
            val basePrice = basePriceGwei
                .scaleByPowerOfTen(-wallet.decimals)
            val priceFiat = basePrice
                .multiply(wallet.fiatPrice)
            return FeeCalculatedEntity(
                feeSymbol = wallet.shortName,
                fiatSymbol = wallet.fiatSymbol,
                fee = basePrice,
                feePrice = priceFiat,
            )
        }
    }

    fun observeEvmWallet(fromWallet: Wallet): Flowable<EvmResult<Any>> {
        // The chain id picks which stored EVM wallet the gateway watches. The gateway's flow is
        // turned into an Rx Flowable, and each Optional is turned into an EvmResult.
        val chainId = chainIdOf(fromWallet)
        return applyFlowableSchedulers(
            evmGateway.observeEvmWallet(chainId)
                .asFlowable()
                .map(ValueToLoadResult)
        )
    }

    /** The stored coin wallet of [fromWallet]'s chain, whose balance pays the network fee (the name the swap and approve steps call it by). */
    fun observeNativeBalance(fromWallet: Wallet): Flowable<EvmResult<Any>> = observeEvmWallet(fromWallet)
}
