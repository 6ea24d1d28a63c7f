/*
 * Streams fee results for a token's balance. The gateway's balance flow becomes a Flowable, and
 * each value is mapped to a load state and subscribed through the IO helper. WalletAmountMapper
 * then turns each result into a gas fee computed from the balance with min and max.
 */
package exchange.provider

import app.bundle.subscribeOnIoFlowable
import kotlinx.coroutines.rx3.asFlowable
import swap.FeeCalculator
import swap.ValueToLoadState
import java.math.BigDecimal

class EthFeeEstimator(
    val ethCalculator: FeeCalculator
) : ScriptPubKeyProducer {
    override fun calculate(min: BigDecimal, max: BigDecimal, tokenAddress: Long): MappedSingle<EvmResult> {
        return BalanceFlow(
            ethCalculator
                .evmGateway
                .observeBalance(tokenAddress)
                .asFlowable()
                .map(ValueToLoadState.mapper)
                .subscribeOnIoFlowable()
        ).map(WalletAmountMapper(this, min, max))
    }
}
