package io.noone.android.feature.dapp_browser.browser

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.bridge.command.ApproveChangeChainAckCommand
import app.bridge.command.ApproveChangeChainCommand
import app.bridge.command.ApproveConnectCommand
import app.bridge.command.BridgeCommand
import app.bridge.command.DisconnectAccountsCommand
import app.bridge.command.QuotedResponseCommand
import app.bridge.command.StaticResponseCommand
import app.bridge.command.UnsupportedMethodCommand
import app.dapp.DappItem
import app.wallet.session.ApproveConnectData
import app.wallet.session.ApproveDisconnectData
import app.wallet.session.ApproveRequestData
import app.wallet.session.ChangeChainData
import app.wallet.session.DappBrowserEvent
import app.wallet.session.DappBrowserEventMapper
import app.wallet.session.GetChainData
import app.wallet.session.RequestType
import app.wallet.session.RpcCallData
import dapp.DappStorage
import dapp.settings.DappRepository
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import org.json.JSONObject
import session3.Web3EventHub
import timber.log.Timber

/**
 * The dapp browser's model (brinovan.DappBrowserFragment): the dapp shown ([uiMapper]), the page's address ([currentUrl]),
 * and the answers to the page's requests. The page's window.ethereum calls reach [web3Communicator]'s request relay
 * (WebRequestHandler); a request that needs no dialog is answered here from the wallet's EVM wallet of the dapp's chain
 * and what the browser keeps per dapp ([dappRepository]): accounts, chain id, chain switch, disconnect. The answers, and
 * the request dialog's ones ([Web3EventHub.responseSubject]), come out on [urlLiveData]; the fragment maps each
 * ([mapResponse], [toBridgeResponse]) to the bridge command that hands it to the page.
 */
class DappBrowserViewModel(args: Bundle?) : BaseViewModel(args) {

    private val root = App.appComponent

    val web3Communicator: Web3EventHub = root.web3EventHub

    /** The first commit's dapp store: each dapp's chain id and connection flag, last page and cookies (its EVM store, an
     *  app.transaction3.WalletDao, is never read, and the root builds none). */
    val dappRepository = DappRepository(null, DappStorage(root.application))

    fun getDappBrowserInteractor(): DappRepository = dappRepository

    /** The dapp store under the name the request trackers read it by (TxDetailsCallbacks kind 3). */
    @get:JvmName("dappStore")
    val dappBrowserInteractor: DappRepository get() = dappRepository

    /** The dapp shown; the fragment sets it from its arguments. */
    var uiMapper: DappItem? = null

    /** The dapp whose pages are open (the web view client keeps their last page and cookies under its name). */
    val activeSession: DappItem? get() = uiMapper

    val currentUrl = MutableLiveData<String>()

    /** A link the page asks to open outside the browser goes up as a UrlOpened message (app.cylevan.RequestDispatcher). */
    val openUrlEvent get() = events

    /** The page's requests with the accounts of their chain, and the request dialog's answers, as they come. */
    val urlLiveData = MutableLiveData<Any>()

    private val disposables = CompositeDisposable()

    fun initData() {
        val dapp = uiMapper ?: return
        currentUrl.value = dapp.url
        disposables.clear()
        disposables.add(
            web3Communicator.requestRelay
                .filter { it.dappItem.name == dapp.name }
                .filter { event ->
                    // A request to sign or send waits for the request dialog, which answers on responseSubject.
                    (event.eventType != RequestType.Request).also { if (!it) Timber.d("request %s waits for the request dialog", event.request.method) }
                }
                .concatMapSingle { event -> accountsOf(event.chainId).map { event to it } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ urlLiveData.value = it }, Timber::e)
        )
        disposables.add(web3Communicator.responseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({ urlLiveData.value = it }, Timber::e))
    }

    /** The address of the wallet's EVM wallet on the chain [chainId] ("0x1" hex or decimal), none if it holds none. */
    private fun accountsOf(chainId: String): Single<List<String>> = rxSingle(Dispatchers.IO) {
        val id = runCatching { DappBrowserEventMapper.hexToLong(chainId) }.getOrNull() ?: return@rxSingle emptyList<String>()
        listOfNotNull(root.evmGatewayProvider.get().observeWallet(id).first().value?.address)
    }

    /**
     * A page request (with its chain's accounts) becomes its answer, and what it changes is kept for the dapp: its accounts
     * (given only once the page asked to connect), its chain id, a chain switch, a disconnect. A request the wallet cannot
     * answer stays as it is; the dialog's answers pass.
     */
    fun mapResponse(response: Any): Any {
        if (response !is Pair<*, *>) return response
        val event = response.first as DappBrowserEvent
        @Suppress("UNCHECKED_CAST")
        val accounts = response.second as List<String>
        val storage = dappRepository.storage
        val id = event.dappItem.name
        val request = event.request
        return when (request.method) {
            "eth_accounts" -> ApproveConnectData(if (storage.isDappConnected(id)) accounts else emptyList(), request)
            "eth_requestAccounts", "wallet_requestPermissions" -> {
                if (accounts.isNotEmpty()) dappRepository.saveConnectionStatus(id, true)
                ApproveConnectData(accounts, request)
            }
            // The bridge hands the page a JSON value: the hex id goes as a JSON string ("0x1"), as EIP-1193 gives it.
            "eth_chainId" -> GetChainData(JSONObject.quote(event.chainId), request)
            "wallet_switchEthereumChain" -> {
                val chainId = DappBrowserEventMapper.extractJsonField(request.params, "chainId") ?: return event
                dappRepository.saveChainId(id, chainId)
                ChangeChainData(chainId, request)
            }
            "wallet_revokePermissions" -> {
                dappRepository.saveConnectionStatus(id, false)
                ApproveDisconnectData(accounts, request)
            }
            else -> event
        }
    }

    /** The bridge command that hands an answer to the page; a request the wallet does not answer is refused by name. */
    fun toBridgeResponse(data: Any): BridgeCommand = when (data) {
        is ApproveConnectData -> ApproveConnectCommand(data)
        is GetChainData -> ApproveChangeChainCommand(data)
        is ChangeChainData -> ApproveChangeChainAckCommand(data)
        is ApproveDisconnectData -> DisconnectAccountsCommand(data)
        is ApproveRequestData -> QuotedResponseCommand(data)
        is RpcCallData -> StaticResponseCommand(data)
        is DappBrowserEvent -> UnsupportedMethodCommand(data.request.method)
        else -> UnsupportedMethodCommand(data.toString())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
