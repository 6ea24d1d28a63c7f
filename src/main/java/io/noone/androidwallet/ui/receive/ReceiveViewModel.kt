/*
 * Builds the receive screen's content for the selected wallet. It observes which wallet is
 * selected and, for each non-null wallet, fetches that wallet's parent and its receive address. It
 * then publishes a list of display items into the screen state. Injection happens in init before
 * the two IO coroutines start, because both coroutines read injected fields. The selected wallet
 * flows from OldReceiveViewRepo into selectedWallet, which drives address loading, is exposed as
 * an RxJava observable, and is read when analytics are logged.
 */
package io.noone.androidwallet.ui.receive

import analytics.AnalyticsParamProvider as AssetParamsRepositoryImpl
import app.analytics.ReceiveAnalytics
import app.wallet.sync.SyncManager
import app.wallet3.WalletController
import io.noone.androidwallet.ui.receive.ReceiveItem as ScriptType
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.asset4.Asset
import app.bch.BchWallet as BchOption
import wallet.bitcoin2.BtcWallet as BtcOption
import app.ada.CardanoToken
import app.transaction3.EvmErc20Token
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.asObservable
import legacy.OldReceiveViewRepo
import app.bitcoin.LtcWallet as LtcOption
import logging.Logger
import resources.ResourcesRepository
import ripple.RippleWallet
import app.transaction4.SolanaToken
import tracking.AnalyticsParams
import app.transactions2.Trc20Token
import wallets.WalletsRepository as GetParentWallet
import usecase.GetReceiveAddressUseCase
import app.wallet10.Wallet

class ReceiveViewModel(
        args: Bundle?
) : BaseViewModel(args) {

    var job: Job? = null
    /**
     * Read from the "walletId" argument; it is null when there are no arguments or the key is
     * absent.
     */
    val walletId: String? = args?.getString("walletId")
    private val defaultAsset: Asset? = args?.getParcelable("asset")

    /** The asset the screen was opened for (DefaultWalletObserver starts its wallet's creation). */
    val asset: Asset? get() = defaultAsset
    /**
     * loadAddress writes this flow; the screen reads it through state.
     */
    val mutableState = MutableStateFlow(ReceiveScreenState())
    val state: StateFlow<ReceiveScreenState> = mutableState.asStateFlow()
    /**
     * Stays null until the repository emits, and every consumer filters out or skips null.
     */
    val selectedWallet = MutableStateFlow<Wallet?>(null)

    /** The chosen wallet, under the names app.cylevan.DelegatingHandler kind 13 reads it by (walletStore.currentWalletRelay). */
    val walletStore: ReceiveViewModel get() = this
    /**
     * Each subscriber first gets the current non-null wallet and then later changes. The StateFlow
     * drops a value equal to the previous one.
     */
    val currentWalletRelay: io.reactivex.rxjava3.core.Observable<Wallet> get() = selectedWallet.filterNotNull().asObservable()

    /** The screen's events under the name the back click sends its command to (app.cylevan.UiClickListener kind 7). */
    val navigationCommands get() = events
    @Inject internal lateinit var walletRepository: OldReceiveViewRepo
    @Inject internal lateinit var getReceiveAddressUseCase: GetReceiveAddressUseCase
    @Inject internal lateinit var resourcesRepository: ResourcesRepository
    @Inject internal lateinit var getParentWallet: GetParentWallet
    @Inject internal lateinit var analyticsParamProvider: AssetParamsRepositoryImpl
    @Inject internal lateinit var walletController: WalletController
    @Inject internal lateinit var syncManager: SyncManager
    @Inject internal lateinit var receiveAnalytics: ReceiveAnalytics
    /** The wallets by their ids (DefaultWalletObserver finds the wallet the screen was opened with). */
    @Inject internal lateinit var walletProvider: wallets.WalletProvider

    init {
        // This must run before the launches below; otherwise the coroutines would touch lateinit
        // fields before they are set and throw.
        App.appComponent.inject(this)
        viewModelScope.launch(Dispatchers.IO) {
            // This collection runs until viewModelScope is cancelled, forwarding every wallet the
            // repository emits.
            walletRepository.observeSelectedWallet(walletId, defaultAsset).collect { selectedWallet.value = it }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Wallets are handled one at a time: a new wallet waits until the current loadAddress
            // returns. Catching per wallet keeps the collection alive after a failure.
            selectedWallet.filterNotNull().collect {
                try {
                    loadAddress(this@ReceiveViewModel, it)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    /** Shares the wallet's receive address (the share sheet's text; app.home.ActionClickListener's share action). */
    suspend fun share(wallet: Wallet) = app.receive.ReceiveShareCoroutine(this, wallet).run()

    /**
     * viewModelScope is cancelled by the framework; only the separately held job is cancelled
     * here.
     */
    override fun onCleared() {
        job?.cancel()
        job = null
    }

    /**
     * The callback runs on the IO dispatcher, not the main thread. Nothing happens if no wallet
     * has been selected yet, and failures from the provider or from the callback are logged.
     */
    fun logAnalytics(callback: (AnalyticsParams) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wallet = this@ReceiveViewModel.selectedWallet.value ?: return@launch
                val params = analyticsParamProvider.getAssetParams(wallet.assetId)
                callback.invoke(params)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    companion object {
        /**
         * The model is passed in explicitly because this lives in the companion. It reads injected
         * fields, so it may only run after injection.
         */
        @JvmStatic
        suspend fun loadAddress(model: ReceiveViewModel, wallet: Wallet) {
            // Each call waits for its result in turn; a failure propagates out to the
            // collecting coroutine, which logs it and waits for the next wallet.
            val parent: Wallet = model.getParentWallet.invoke(wallet).await()
            val address: String = model.getReceiveAddressUseCase.invoke(wallet).await()
            // The lambda builds the whole content list and replaces it, and update may rerun it if
            // the state changes concurrently.
            model.mutableState.update { state ->
                val walletInfo = ScriptType.WalletInfo(
                        name = wallet.name,
                        subtitle = String.format(model.resourcesRepository.getString(R.string.router_fmt), wallet.shortName, wallet.description),
                        iconUrls = wallet.imageUrls,
                        feeAsset = wallet.feeAssetInfo,
                        iconDecoration = wallet.assetAppearance
                )
                // Cardano, Solana and Trc20 tokens use their family name upper-cased, and EVM
                // ERC-20 tokens use the family short name. Any other wallet gets null and
                // therefore no network note.
                val requirements: String? = if (wallet is CardanoToken || wallet is SolanaToken || wallet is Trc20Token) {
                    wallet.family.name.uppercase()
                } else if (wallet is EvmErc20Token) {
                    wallet.familyShortName
                } else {
                    null
                }
                // The network-support sentence is placed inside the fee sentence, and it is also
                // kept as the placeholder. A low-balance Ripple warning is used only when there is
                // no network requirement.
                val note: ScriptType.Address.Note? = if (requirements != null) {
                    val text1: String = String.format(model.resourcesRepository.getString(R.string.w_network_transfers_support), requirements)
                    val text2: String = String.format(model.resourcesRepository.getString(R.string.t_fees_paid_by_choice), text1)
                    ScriptType.Address.Note(text = text2, textPlaceHolder = text1, colorAttr = android.R.attr.textColorPrimary, isAlert = true)
                } else if (wallet is RippleWallet && wallet.balance < RippleWallet.MIN_BALANCE) {
                    val string = model.resourcesRepository.getString(R.string.t_interact_transfer_fee_alert)
                    ScriptType.Address.Note(text = string, textPlaceHolder = null, colorAttr = 2130968880, isAlert = false)
                } else {
                    null
                }
                // The order shown is wallet info, then the address with its note, then the
                // actions.
                val items: MutableList<ScriptType> = mutableListOf(walletInfo, ScriptType.Address(address, note))
                val copyAction = ScriptType.Action(
                        fabTitle = model.resourcesRepository.getString(R.string.a_general_share),
                        iconRes = R.drawable.ic_action_share,
                        type = ScriptType.Action.Kind.SHARE)
                // Bitcoin, Bitcoin Cash and Litecoin wallets also get the addresses action after
                // share; every other wallet gets share alone.
                val actions = if (wallet is BtcOption || wallet is BchOption || wallet is LtcOption) {
                    val contacts = ScriptType.Action(
                            fabTitle = model.resourcesRepository.getString(R.string.a_wallet_addresses),
                            iconRes = R.drawable.ic_action_addressbook,
                            type = ScriptType.Action.Kind.ADDRESSES)
                    listOf(copyAction, contacts)
                } else {
                    listOf(copyAction)
                }
                items.addAll(actions)
                // copy keeps all other fields of the screen state and replaces only content.
                state.copy(content = items)
            }
        }
    }
}
