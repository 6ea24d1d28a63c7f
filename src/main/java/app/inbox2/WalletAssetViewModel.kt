/*
 * Runs the wallet inbox tab: it pages wallet-kind notifications and turns each page into
 * balance-alert rows with two asset images. Paging goes through AssetDetailsLambda mode 0, which
 * feeds each page first to WalletAssetDataConsumer to record the page bound and unseen flag, then
 * to WalletAssetMapper. Shared behaviour, including deletion and the read sync, comes from
 * AssetDetailViewModel.
 */
package app.inbox2

import app.alerts2.AssetState
import app.alerts2.PagedResult
import app.alerts2.WalletKind
import app.api3.CacheRepository
import app.domain.interactors.QuoteRepository
import app.errors3.ErrorMessageProvider
import app.images.toImageUrls
import inbox.item.InboxBalanceAlertRvModel
import inbox.item.InboxItemBuilder
import app.model3.BaseItem
import app.presentation.DateTimeAgoSpanModel
import app.presentation.WalletAssetEntry
import app.ui.popup.ToastNotifier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

class WalletAssetViewModel(
  val fiatSymbol: String,
  val repository: QuoteRepository,
  val transactionMapper: DateTimeAgoSpanModel,
  val preferences2: CacheRepository,
  errorMessageProvider: ErrorMessageProvider,
  toastNotifier: ToastNotifier,
  inboxItemBuilder: InboxItemBuilder
) : AssetDetailViewModel(
  errorMessageProvider, toastNotifier,
  inboxItemBuilder, preferences2
) {

  override fun createSyncAction(): () -> Completable {
    // Each call of the returned function builds a fresh Completable for the wallet kind.
    return { repository.fetchQuote.getNotifications(WalletKind.WALLET) }
  }

  override fun createAssetFilter() = { it: AssetState -> it.isEnabled }

  @Suppress("UNCHECKED_CAST")
  override fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>> {
    // The cast only gives the mode-0 function a typed shape; it still returns the Single from
    // AssetDetailsLambda.
    return AssetDetailsLambda(this, 0) as (Int, Int) -> Single<List<BaseItem>>
  }

  override fun createBalanceFormatter(): (String) -> Int = {
    val minter = symbolFrom(fiatSymbol)
    val precision = minter?.precision ?: 3
    it.decimalPlaces(precision).toInt()
  }

  class WalletAssetDataConsumer(
      private val viewModel: WalletAssetViewModel
  ) : Consumer<PagedResult<WalletAssetEntry>> {
    override fun accept(pagedData: PagedResult<WalletAssetEntry>) {
      // Replaced on every page, so the loader's bound follows the latest total.
      viewModel.page = pagedData.totalPages
      // Visible as soon as one row is unseen
      pagedData.items
          .firstOrNull { !it.notification.seen }
          .let { viewModel.visibleSubject.accept(it != null) }
    }
  }

  class WalletAssetMapper(
      private val viewModel: WalletAssetViewModel
  ) : Function<PagedResult<WalletAssetEntry>, List<BaseItem>> {
    override fun apply(items: PagedResult<WalletAssetEntry>): List<BaseItem> {
      val transactionMapper = viewModel.transactionMapper
      // A single now serves every row of the page, keeping their relative times consistent.
      val now = DateTime()
      return items.items.map { item ->
        val balance = item.notification
        // Unlike the validator rows, this uses updatedAt rather than createdAt, and the
        // notification itself is passed to the row.
        InboxBalanceAlertRvModel(
            balance.id,
            balance.title,
            arrayListOf(
                item.firstAsset.toImageUrls(),
                item.secondAsset.toImageUrls()
            ),
            transactionMapper.dateTimeAgoMapper.format(item.notification.updatedAt, now),
            balance
        )
      }
    }
  }
}
