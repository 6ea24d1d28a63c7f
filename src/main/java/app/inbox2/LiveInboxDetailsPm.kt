/*
 * Gives the shared asset detail model the general inbox's behaviour: syncing fetches GENERAL
 * notifications from the cache repository, pages load through SellRateMapper, and no asset is
 * filtered out. The public date formatter is read back by InboxItemMapper.
 */
package app.inbox2

import app.domain.interactors.QuoteRepository
import app.alerts2.AssetState as InboxFilterItem
import app.alerts2.WalletKind
import app.api3.CacheRepository
import app.presentation.DateTimeAgoHolder
import app.errors3.ErrorMessageProvider
import app.ui.popup.ToastNotifier
import inbox.item.InboxItemBuilder
import app.model3.BaseItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class LiveInboxDetailsPm(
    val fiatSymbol: String,
    val fiatRates: QuoteRepository,
    val dateFormatter: DateTimeAgoHolder,
    val balanceRepo: CacheRepository,
    errorProvider: ErrorMessageProvider,
    toastNotifier: ToastNotifier,
    itemBuilder: InboxItemBuilder
): AssetDetailViewModel(errorProvider, toastNotifier, itemBuilder, balanceRepo)
{
    override fun createSyncAction(): () -> Completable
        = ::sync

    private fun sync(): Completable {
        return balanceRepo.getNotifications(WalletKind.GENERAL)
    }

    /**
     * The formatter returns the string's character count, e.g. "12.5" gives 4.
     */
    override fun createBalanceFormatter(): (String) -> Int {
        return { balance ->
            balance.count()
        }
    }

    override fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>> {
        @Suppress("UNCHECKED_CAST")
        return SellRateMapper(this) as (Int, Int) -> Single<List<BaseItem>>
    }

    override fun createAssetFilter(): (InboxFilterItem) -> Boolean {
        // Every filter item passes, so no asset is hidden.
        return { true }
    }

}
