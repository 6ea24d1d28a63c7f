package app.asset.selector

import app.base.BasePresenter
import app.list.EmptyRow
import app.state.ErrorState
import app.state.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import resources.ResourcesRepository
import selector.AssetSelectorContract

/**
 * The asset selector: the asset or wallet picked goes back to the screen that opened it ([caller])
 * as a UiEvent, after the selector's loads in [scope] are cancelled (TxDetailsSideEffects kind 5);
 * a failed load puts the error row into [selectionStore] (TxDetailsHandlers kind 8).
 */
class AssetSelectorViewModel(
    val caller: AssetSelectorContract.Caller,
    val resourceRepository: ResourcesRepository,
) : BasePresenter() {

    /**
     * The graph's form (app.di2.ConfigurationMembersInjector): the selector opened by [listener], its texts
     * from the app's resources.
     */
    constructor(
        stakeManager: app.wallet.balance.StakeManager,
        assetSyncer: app.wallet.sync.AssetSyncer,
        listener: AssetSelectorFragment.Listener,
        typefaceResourceModel: app.presentation.TypefaceResourceModel,
        name: String,
        dataStore: app.wallet.sync.SyncManager,
        tag: String,
    ) : this(listener.caller, io.noone.androidwallet.App.appComponent.resourcesRepository)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The selector's list, or the error shown instead of it. */
    val selectionStore: StateHolder<Any> = StateHolder.create()

    val errorFactory = ErrorFactory

    /** Builds the list's error state (one EmptyRow, code "-1"), shows it in [store] and returns it. */
    object ErrorFactory {
        fun create(store: StateHolder<Any>, message: String): ErrorState =
            ErrorState(message, "-1", listOf(EmptyRow)).also { store.accept(it) }
    }
}
