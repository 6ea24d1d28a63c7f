/*
 * Serves as a two-argument function in two roles chosen by mode. In mode 0 it pages wallet
 * notifications for WalletAssetViewModel, in the same way as the validator tab's loader. In the
 * other mode it forwards a target price and analytics params to the price target use case. The
 * presenter and both arguments are cast to the types of the chosen mode, so a mismatch throws
 * ClassCastException.
 */
package app.inbox2

import app.alerts2.WalletKind
import app.analytics.AnalyticsParams
import app.base.BasePresenter
import app.domain.interactors.ItemWithImagePairMapper
import app.model3.BaseItem
import app.rx4.AssetDetailViewModel as PriceTargetViewModel
import app.presentation.WalletAssetEntry
import app.alerts2.PagedResult
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

// Mode 0 loads a page of wallet assets; any other mode hands a target price to the price view model.
@Suppress("UNCHECKED_CAST")
internal class AssetDetailsLambda(
  private val presenter: BasePresenter,
  private val mode: Int
) : Function2<Any?, Any?, Any> {
  override fun invoke(first: Any?, second: Any?): Any {
    when (mode) {
      0 -> {
        val page = first as Int
        val size = second as Int
        val viewModel = presenter as WalletAssetViewModel
        // Pages past the recorded total return an empty list with no request; page equal to the
        // total is still fetched.
        if (page > viewModel.page) return Single.just(listOf<BaseItem>())
        val repository = viewModel.repository
        // The consumer records totalPages and the unseen flag before the mapper builds the
        // balance-alert rows.
        val assetQuoteObservable = SingleDoOnSuccess(
          repository.fetchQuotes(
            WalletKind.WALLET, page,
            size, ItemWithImagePairMapper(repository)
          ) as Single<PagedResult<WalletAssetEntry>>,
          WalletAssetViewModel.WalletAssetDataConsumer(viewModel)
        )
          .map(WalletAssetViewModel.WalletAssetMapper(viewModel))
        return assetQuoteObservable
      }
      else -> {
        // Reached for every mode other than 0; the result is Unit.
        val targetPrice = first as BigDecimal
        val assetParamsAnalytics = second as AnalyticsParams
        (presenter as PriceTargetViewModel).priceTargetUseCase.onAmountSet(targetPrice, assetParamsAnalytics)
        return Unit
      }
    }
  }
}
