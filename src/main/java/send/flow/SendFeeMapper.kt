/*
 * Starts a BTC send from a paper wallet. A zero balance ends at once with a no-balance error.
 * Otherwise the first BTC_SEGWIT wallet asset from feeRepository is mapped to a receiver address
 * and zipped with a fee estimate over the whole available amount with no destination, and
 * SendRequestMapper stores the outcome and yields the UI state.
 */
package send.flow

import io.noone.androidwallet.R
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.bundle.zipPair
import app.bundle.wrapAsSingleResult
import app.btc.wallet.BtcPaperWallet
import fees.FeeEstimator
import app.balance.BalanceRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import observables.BalanceFlow
import receive.ReceiverAddressMapper
import errors.ZeroBalanceError
import singles.MappedObservable
import ui.UiState
import java.math.BigDecimal

class SendFeeMapper(
    val interactor: SendInteractor,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only BtcPaperWallet is accepted; any other input throws ClassCastException.
        val it = t as BtcPaperWallet
        // compareTo ignores scale, so 0.00 counts as zero here, while new
        // BigDecimal("0.00").equals(BigDecimal.ZERO) would be false.
        return if (it.availableAmount.compareTo(BigDecimal.ZERO) == 0) Single.just(
            UiState.Error(
                ZeroBalanceError(),
                interactor.resourcesRepository.getString(R.string.error_no_balance)
            )
        ) else MappedObservable(
            BalanceFlow(
                BalanceRepository.BalanceSource.of(
                    assetsListDataGateway = interactor.feeRepository,
                    coinType = CoinType.BTC_SEGWIT,
                    assetCategory = AssetCategory.WALLET,
                    amount = 1
                ).map(FirstListItemMapper)
            ),
            ReceiverAddressMapper(interactor, 15),
        ).zipPair(
            second = FeeEstimator.estimate(
                transactionBuilder = interactor.transactionBuilder,
                wallet = it,
                destination = null,
                available = it.availableAmount,
                limit = 10,
            ).wrapAsSingleResult(),
            zipper = SendRequestMapper(
                interactor = interactor,
                wallet = it,
            ),
        )
    }
}
