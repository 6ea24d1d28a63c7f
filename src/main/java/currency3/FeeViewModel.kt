package currency3

import app.ton.data.EstimateFeeJob
import app.ton.data.TonDataGateway
import app.ton2.EstimateFeeTxData
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigDecimal

/** The model app.balances.SwitchingHandler's fallback kind reads the fee of a signed transaction from ([feeSource]). */
class FeeViewModel(val feeSource: RawTxFeeSource)

/** The network fee the node charges for a signed raw transaction (the TON estimate of app.ton.data.EstimateFeeJob). */
class RawTxFeeSource(private val gateway: TonDataGateway) {
    fun fetchFee(rawTx: String): Single<BigDecimal> =
        rxSingle { EstimateFeeJob(gateway, EstimateFeeTxData(rawTx, "", "")).execute() }
}
