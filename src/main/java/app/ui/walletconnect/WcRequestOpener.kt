package app.ui.walletconnect

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.asset4.AssetCategory
import app.oblato.OblaToDialog
import app.request.RequestPayload
import app.wallet.session.EnableChainSessionRequestData
import app.wallet.session.SessionEvent
import app.walletdi.OblaToComponentFactory
import androidx.fragment.app.FragmentManager
import session3.FirstWalletMapper
import app.wallet.session.DappBrowserEventMapper
import app.wallet.session.PeerMetadata
import app.wallet.session.RequestType
import app.wallet.session.SessionRequestModel
import app.wallet.session.WalletConnectEvent
import app.wallet10.Wallet as AppWallet
import com.reown.walletkit.client.Wallet
import io.noone.androidwallet.App
import app.di2.AppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxMaybe
import org.json.JSONArray
import session3.WalletKitDelegate
import session3.CheckNamespacesCoroutine
import session3.ConnectResultMapper
import session3.GetEvmChainsCoroutine
import session3.NamespaceCombiner
import session3.Web3Gateways
import app.wallet.session.RejectionReason
import app.walletconnect2.DappConnectScreen
import app.walletconnect.unsupported.WcUnsupportedDappDialog
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

/**
 * Opens the request dialog (WcRequestDialogFragment) for each dapp request that the wallet delegate holds for review
 * (WalletKitDelegate.walletEventSubject), with the wallet of the request's chain: the EVM wallet of an "eip155:<id>"
 * chain, the Solana wallet of a "solana:..." one (with no wallet of an EVM chain, the first commit's enable-chain dialog
 * OblaToDialog, which makes the wallet and then opens the request dialog with it); and for each of the dapp browser page's requests to sign or send.
 */
object WcRequestOpener {
    const val ARG_REQUEST = "sessionRequest"
    const val ARG_WALLET = "wallet"
    const val ARG_INTERNAL = "isInternal"

    /** The screen's requests and proposals are handled with the root component of the app that opened it. */
    fun open(activity: FragmentActivity): Disposable {
        val root = App.appComponent
        return CompositeDisposable(walletKitRequests(activity, root), browserRequests(activity, root), walletKitProposals(activity, root))
    }

    /**
     * A dapp's session proposal under review (WalletKitDelegate.pendingProposal): checked against the wallet's chains by the
     * first commit's session3.NamespaceCombiner (its EVM chains and Solana) and turned into a SessionEvent by its
     * ConnectResultMapper. A supported one opens the dapp-connect screen (app.walletconnect2.DappConnectScreen); an
     * unsupported one is refused as such (the first commit's unsupported-dapp dialog is out).
     */
    private fun walletKitProposals(activity: FragmentActivity, root: AppComponent): Disposable =
        WalletKitDelegate.walletEventSubject
            .ofType(WalletConnectEvent::class.java)
            .map { it.getRequest() }
            .ofType(Wallet.Model.SessionProposal::class.java)
            // The stream keeps its last event: only a proposal still under review opens.
            .filter { WalletKitDelegate.pendingProposal?.first == it }
            .concatMapSingle { proposal ->
                val gateways = Web3Gateways(root.evmGatewayProvider.get(), root.solanaGatewayProvider.get())
                Single.zip(rxSingle { CheckNamespacesCoroutine(gateways)() }, rxSingle { GetEvmChainsCoroutine(gateways)() },
                    NamespaceCombiner(proposal, gateways)).map(ConnectResultMapper(proposal)).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                val fm = activity.supportFragmentManager
                when (event) {
                    is SessionEvent.SessionProposal ->
                        if (!fm.isStateSaved && fm.findFragmentByTag(DappConnectScreen::class.java.name) == null) {
                            DappConnectScreen().show(fm, DappConnectScreen::class.java.name)
                        }
                    // The unsupported-dapp dialog refuses the proposal ("Unsupported chains") when it closes.
                    is SessionEvent.UnsupportedDappProposal ->
                        if (fm.isStateSaved) WalletKitDelegate.rejectSessionProposal(event.wcRequest.proposerPublicKey, RejectionReason.UNSUPPORTED)
                        else if (fm.findFragmentByTag(WcUnsupportedDappDialog::class.java.name) == null) {
                            WcUnsupportedDappDialog().show(fm, WcUnsupportedDappDialog::class.java.name)
                        }
                    else -> Unit
                }
            }, Timber::e)

    private fun walletKitRequests(activity: FragmentActivity, root: AppComponent): Disposable =
        WalletKitDelegate.walletEventSubject
            .ofType(WalletConnectEvent::class.java)
            .map { it.getRequest() }
            .ofType(Wallet.Model.SessionRequest::class.java)
            // The stream keeps its last event: only a request still under review opens.
            .filter { WalletKitDelegate.pendingRequest?.first == it }
            .concatMapMaybe { request -> walletOf(request, root).map<Any> { request to it }.switchIfEmpty(enableChainOf(request, root)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                // A screen whose state is saved (the app in the background) takes no dialog; the request stays under review
                // (shown again when the activity is recreated). The stream replays its last event to a recreated activity, whose
                // restored dialog stays the only one.
                val fm = activity.supportFragmentManager
                if (item is EnableChainSessionRequestData) return@subscribe openEnableChain(fm, item)
                val (request, wallet) = item as Pair<*, *>
                request as Wallet.Model.SessionRequest
                if (fm.isStateSaved || fm.findFragmentByTag(WcRequestDialogFragment::class.java.name) != null) return@subscribe Timber.w("request %s not shown", request.request.id)
                WcRequestDialogFragment().apply {
                    arguments = bundleOf(ARG_REQUEST to toModel(request), ARG_WALLET to wallet, ARG_INTERNAL to false)
                }.show(activity.supportFragmentManager, WcRequestDialogFragment::class.java.name)
            }, Timber::e)

    /**
     * The dapp browser page's requests to sign or send (Web3EventHub.requestRelay, RequestType.Request): each opens the dialog
     * as an in-app request, with the EVM wallet of the dapp's chain, as the first commit's DappBrowserEventMapper builds it
     * (toSessionRequestEvent); the dialog's answer goes back to the page through the hub's responseSubject. With no wallet of
     * the chain, the enable-chain dialog for the chain's coin among the stored assets (toEnableChainSessionRequest), which
     * makes the wallet and then opens the request dialog with it; with no such coin the request is not shown.
     */
    private fun browserRequests(activity: FragmentActivity, root: AppComponent): Disposable {
        return root.web3EventHub.requestRelay
            .filter { it.eventType == RequestType.Request }
            .concatMapMaybe { event ->
                rxMaybe<Any> {
                    val chainId = runCatching { DappBrowserEventMapper.hexToLong(event.chainId) }.getOrNull() ?: return@rxMaybe null
                    val wallet = root.evmGatewayProvider.get().observeWallet(chainId).first().value
                    if (wallet != null) return@rxMaybe DappBrowserEventMapper.toSessionRequestEvent(wallet, event).requestData
                    val coin = root.assetsGatewayProvider.get().getAssets(null, null, AssetCategory.WALLET)
                        .firstOrNull { it.evm?.chainId == chainId } ?: return@rxMaybe null
                    DappBrowserEventMapper.toEnableChainSessionRequest(event, coin, chainId).data
                }.subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                val fm = activity.supportFragmentManager
                if (item is EnableChainSessionRequestData) return@subscribe openEnableChain(fm, item)
                val data = item as app.wallet.session.DappRequestData
                if (fm.isStateSaved || fm.findFragmentByTag(WcRequestDialogFragment::class.java.name) != null) return@subscribe Timber.w("request %s not shown", data.wcRequest.requestId)
                WcRequestDialogFragment().apply {
                    arguments = bundleOf(ARG_REQUEST to data.wcRequest, ARG_WALLET to data.wallet, ARG_INTERNAL to true)
                }.show(fm, WcRequestDialogFragment::class.java.name)
            }, Timber::e)
    }

    private fun walletOf(request: Wallet.Model.SessionRequest, root: AppComponent): Maybe<AppWallet> = rxMaybe {
        val chain = request.chainId.orEmpty().split(":")
        val wallet: AppWallet? = when (chain[0]) {
            "eip155" -> root.evmGatewayProvider.get().observeWallet(chain.getOrNull(1)?.toLongOrNull() ?: 1L).first().value
            "solana" -> root.solanaGatewayProvider.get().getWallets().firstOrNull()
            else -> null
        }
        // With no wallet of the chain the first commit turns to its enable-chain request (enableChainOf).
        if (wallet == null) Timber.w("no wallet of %s for request %s", request.chainId, request.request.id)
        wallet
    }.subscribeOn(Schedulers.io())

    /**
     * With no wallet of an "eip155:<id>" chain: the enable-chain request for the chain's coin among the stored assets, as the
     * first commit's session3.FirstWalletMapper builds it; none (the request stays under review) for another chain or one
     * whose coin is not stored.
     */
    private fun enableChainOf(request: Wallet.Model.SessionRequest, root: AppComponent): Maybe<Any> = rxMaybe<Any> {
        val chain = request.chainId.orEmpty().split(":")
        val id = chain.getOrNull(1)?.toLongOrNull()
        if (chain[0] != "eip155" || id == null) return@rxMaybe null
        val coin = root.assetsGatewayProvider.get().getAssets(null, null, AssetCategory.WALLET)
            .firstOrNull { it.evm?.chainId == id } ?: return@rxMaybe null
        (FirstWalletMapper(toModel(request)).apply(listOf(coin)) as SessionEvent.EnableChainSessionRequest).data
    }.subscribeOn(Schedulers.io())

    /** Opens the first commit's enable-chain dialog (app.oblato.OblaToDialog) for [data]. */
    private fun openEnableChain(fm: FragmentManager, data: EnableChainSessionRequestData) {
        if (fm.isStateSaved || fm.findFragmentByTag(OblaToDialog::class.java.name) != null) return
        OblaToDialog().apply { arguments = bundleOf(OblaToComponentFactory.ARG_REQUEST to data) }.show(fm, OblaToDialog::class.java.name)
    }

    private fun toModel(request: Wallet.Model.SessionRequest) = SessionRequestModel(
        request.topic,
        request.chainId,
        RequestPayload(request.request.id, request.request.method, request.request.params),
        request.peerMetaData?.let { PeerMetadata(it.name, it.description, it.url, it.icons, it.redirect, it.verifyUrl) },
        request.request.id,
        // The transaction's receiver, shown by the dialog (none for a message).
        runCatching { JSONArray(request.request.params).getJSONObject(0).optString("to").ifEmpty { null } }.getOrNull(),
    )
}
