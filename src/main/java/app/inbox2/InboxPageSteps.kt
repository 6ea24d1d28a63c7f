package app.inbox2

import app.alerts2.NotificationItemEntity
import app.di2.AppComponent
import app.domain.entities.PaginationEntity
import app.alerts2.PagedResult
import app.alerts2.WalletKind
import app.domain.interactors.ItemWithImagePairMapper
import app.domain.interactors.MultiModeFunction
import app.domain.interactors.QuoteRepository
import app.presentation.WalletAssetEntry
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import app.errors3.ErrorMessageProvider
import app.gateway.NotificationGateway
import app.inbox.InboxFragment
import app.model3.BaseItem
import app.presentation.DateTimeAgoFormatter
import app.presentation.DateTimeAgoHolder
import app.storage.BalanceRepository
import app.wallet10.ImagesUrlsEntity
import inbox.item.InboxItem
import inbox.item.InboxItemBuilder
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/*
 * The inbox pages' steps that the first commit kept only in its DI soups and merged classes: the page model per tab
 * (app.inbox2.SwapFactory with app.inboxdi.InboxDetailsViewModelFactory, built from the root here), the rows' observer
 * (app.qualatia.QualaTiaUiObserver kind 3), the balance alerts' pages (app.inbox2.AssetDetailsLambda kind 0) and a page's asset images (app.di2.WalletMapper kind 2,
 * which maps the page through the first commit's app.domain.interactors.MultiModeFunction kind 0).
 */

/** A tab page's model for its type, over the inbox's own gateway (so that a read tab clears the inbox's unread marks). */
class InboxPageModels(private val fragment: InboxDetailsFragment, private val type: InboxItem, private val fiatSymbol: String) {
    fun create(): AssetDetailViewModel {
        val root: AppComponent = App.appComponent
        val gateway = (fragment.parentFragment as InboxFragment).inboxPm.notificationsGateway as NotificationGateway
        val quotes = QuoteRepository(gateway, BalanceRepository(root.appDatabaseProvider.get().assetDao))
        val errors = ErrorMessageProvider(fragment.requireContext().applicationContext)
        val itemBuilder = InboxItemBuilder(type, root.resourcesRepository)
        return when (type) {
            InboxItem.NOTIFICATIONS -> LiveInboxDetailsPm(fiatSymbol, quotes, DateTimeAgoHolder(DateTimeAgoFormatter(root.resourcesRepository)),
                gateway, errors, root.systemMessageNotifier, itemBuilder)
            InboxItem.CURRENCY_ALERTS -> AccountAssetViewModel(fiatSymbol, quotes, DateTimeAgoHolder(DateTimeAgoFormatter(root.resourcesRepository)),
                gateway, errors, root.systemMessageNotifier, itemBuilder)
            InboxItem.BALANCE_ALERTS -> WalletAssetViewModel(fiatSymbol, quotes, DateTimeAgoHolder(DateTimeAgoFormatter(root.resourcesRepository)),
                gateway, errors, root.systemMessageNotifier, itemBuilder)
        }
    }
}

/**
 * A page of notifications with each row turned into its model by [itemMapper], given the stored images of the assets
 * the rows name. An empty page goes on as it is, with no lookup.
 */
class InboxPageImages(
    private val repository: QuoteRepository,
    private val itemMapper: (NotificationItemEntity, List<ImagesUrlsEntity>) -> Any,
) : Function<PaginationEntity<NotificationItemEntity>, Single<PaginationEntity<Any>>> {
    override fun apply(page: PaginationEntity<NotificationItemEntity>): Single<PaginationEntity<Any>> {
        if (page.items.isEmpty()) return Single.just(PaginationEntity(emptyList(), page.page, page.pageSize, page.total, page.totalPages))
        // The assets of every row in one lookup.
        val ids = page.items.flatMap { it.metaData.getAssets() }.distinct()
        // The first commit's page step (app.di2.WalletMapper kind 2): each row mapped with the images.
        @Suppress("UNCHECKED_CAST")
        return repository.store.loadQuotes(ids).map(MultiModeFunction(0, repository, page, itemMapper)).map { it as PaginationEntity<Any> }
    }
}
