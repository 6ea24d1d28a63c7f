/*
 * Runs the validator inbox tab: it pages validator-kind notifications from the quote repository
 * and turns each page into currency-alert rows. Each fetched page first passes through
 * AccountAssetDataConsumer, which records the total page count and whether any row is unseen, and
 * then through AccountAssetMapper, which builds the rows. The recorded page count later stops the
 * loader from asking for pages past the end. The shared paging, visibility and deletion logic
 * lives in the parent AssetDetailViewModel.
 */
package app.inbox2

import app.alerts2.AssetState
import app.alerts2.PagedResult
import app.alerts2.WalletKind
import app.api3.CacheRepository
import app.domain.interactors.QuoteRepository
import app.domain.interactors.ItemWithImageMapper as CurrencyAssetItemBuilder
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import app.errors3.ErrorMessageProvider
import app.images.toImageUrls
import inbox.item.InboxCurrencyAlertRvModel
import inbox.item.InboxItemBuilder
import app.model3.BaseItem
import app.presentation.AccountAssetEntry
import app.presentation.DateTimeAgoTextModel
import app.ui.popup.ToastNotifier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

class AccountAssetViewModel(
  val fiatSymbol: String,
  val repository: QuoteRepository,
  val accountMapper: DateTimeAgoTextModel,
  val preferences3: CacheRepository,
  errorMessageProvider: ErrorMessageProvider,
  toastNotifier: ToastNotifier,
  inboxItemBuilder: InboxItemBuilder
) : AssetDetailViewModel(
  errorMessageProvider, toastNotifier,
  inboxItemBuilder, preferences3
) {

  override fun createSyncAction(): () -> Completable {
    // Each call of the returned function builds a new Completable, so every sync asks the
    // repository again.
    return { repository.fetchQuote.getNotifications(WalletKind.VALIDATOR) }
  }

  /**
   * AssetStateFunction in mode 0 returns the state's isEnabled flag; the cast only changes the
   * declared type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createAssetFilter(): (AssetState) -> Boolean =
    AssetStateFunction(0) as (AssetState) -> Boolean

  override fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>> {
    // The page past the last known total gives an empty list without a request. With totalPages 3,
    // page 3 is still fetched and page 4 returns empty; before any page arrives the bound is 1.
    return { page, size ->
      if (page > this.page) Single.just(listOf())
      else {
        // SingleDoOnSuccess runs the consumer before map, so the page bound and the unseen flag
        // are set before the rows reach the list.
        @Suppress("UNCHECKED_CAST")
        SingleDoOnSuccess(
          repository.fetchQuotes(WalletKind.VALIDATOR, page, size, CurrencyAssetItemBuilder(repository)) as Single<PagedResult<AccountAssetEntry>>,
          AccountAssetDataConsumer(this)
        )
          .map(AccountAssetMapper(this))
      }
    }
  }

  override fun createBalanceFormatter(): (String) -> Int = {
    val minter = symbolFrom(fiatSymbol)
    val precision = minter?.precision ?: 3
    it.decimalPlaces(precision).toInt()
  }

  class AccountAssetDataConsumer(
    private val viewModel: AccountAssetViewModel
  ) : Consumer<PagedResult<AccountAssetEntry>> {
    override fun accept(pagedData: PagedResult<AccountAssetEntry>) {
      // Overwritten with the total on every page, so a shrinking total also lowers the loader's
      // bound.
      viewModel.page = pagedData.totalPages
      // Visible as soon as one row is unseen
      pagedData.items
        .firstOrNull { !it.asset.seen }
        .let { viewModel.visibleSubject.accept(it != null) }
    }
  }

  class AccountAssetMapper(
    private val viewModel: AccountAssetViewModel
  ) : Function<PagedResult<AccountAssetEntry>, List<BaseItem>> {
    override fun apply(items: PagedResult<AccountAssetEntry>): List<BaseItem> {
      // One now is taken for the whole page, so every row's relative time is measured from the
      // same moment.
      val accountMapper = viewModel.accountMapper
      val now = DateTime()
      return items.items.map { item ->
        val balance = item.asset
        InboxCurrencyAlertRvModel(
          balance.id, balance.title,
          item.image.toImageUrls(),
          accountMapper.dateTimeAgoMapper.format(item.asset.createdAt, now)
        )
      }
    }
  }
}
