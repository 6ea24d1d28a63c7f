/*
 * Lets one object act as an RxJava mapping step (apply) or subscriber (accept). The integer kind,
 * fixed at construction, picks the branch that runs, and target holds the object that branch casts
 * and works on. accept pushes values into relays owned by presenters and view models. apply turns
 * each input into a value or a reactive stream: fee and balance combinations, parsed exchange
 * rates, transaction hash lookups, asset and wallet selection, and security state. Kind 17 sends
 * web3 events to handleWeb3, which branches on the event source, then on event type, RPC method or
 * chain namespace. Every branch casts its input and target directly, so a value that does not
 * match the kind fails with a ClassCastException.
 */
package app.cylevan

import accounts.AccountsErrorFallback
import app.mapping2.AddressList
import alerts2.NotificationAvailabilityModel
import app.alerts3.AlertEditViewModel
import android.view.View
import app.wallet.balance.SyncBchWalletDependencies
import app.models.BiometricAvailabilityModel
import io.noone.android.feature.dapp_browser.browser.DappBrowserViewModel as BrowserViewModel
import common.CommonExt
import extensions.applySchedulers
import converters.BigIntegerConverter
import dao.RecordDao
import dao.RecordInsertAdapter
import errorhandling.SolanaErrorFallback
import app.event.UiEvent.UrlOpened as SetTextEvent
import evm.EvmErrorFallback
import exchangeapi.ExchangeRateDto
import app.exchange.jalveno.ApproveContractResult
import app.exchange.jalveno.AssetFullEntity as ExchangeAsset
import exchangemodel.ExchangeRate
import exchangemodel.ExchangeType
import exchangemodel.RateStatus
import app.exchange.jalveno.SelectedAssetEntity
import reactive.ReactiveStateUtil
import swap.SwapViewModel as AssetSelectionInteractor
import swap.RefreshItemsRunnable
import swap.RefreshStateRunnable
import actions.ExchangeViewModel
import fallbacks.ErrorResultFunction as ErrorFallback
import app.alerts2.Fee
import feeselect.FeeSelectionPresenter
import app.handlers.DispatchHandler
import io.noone.androidwallet.data.database.AppDatabase_Impl
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import kotlinx.coroutines.rx3.rxSingle
import app.mainscreen.MainPresenter
import optional.Optional
import optional.Signal
import permissions.PermissionsErrorFallback
import app.main.rx.PinController
import app.rx.ObservableUtil
import app.transfer.TxReceipt
import app.elneren.confirm.WpConfirmViewModel as ReceiverViewModel
import receiverdata.ReceiverWalletMapper
import refresh.RefreshSignal
import app.util.ActionUtils as Relays
import app.rx.ObservableUtil as RelayStreams
import app.request.RequestPayload as RpcRequest
import rpccalls.RpcErrorFallback
import security.PinStateMapper
import security.SecuritySettingsViewModel
import securitystate.SecurityStateCombiner
import app.exchange4.AmountSendPresenter
import app.cylevan.SendViewModel as SendViewModelAlias
import statements.DatabaseStatement
import app.adapters.SwapStatusAdapter
import app.wallet10.Wallet
import app.backup2.WalletDetailPresenter
import web3.EvmChainBlock
import session3.WalletLookupMapper as EvmRequestMapper
import web3.LoadAccountsBlock
import web3.LoadChainsBlock
import web3.PermissionsBlock
import web3.PermissionsMapper
import session3.NamespaceCombiner as ProposalApprovalZipper
import session3.ConnectResultMapper as ProposalResultMapper
import web3.RequestAccountsBlock
import session3.SignRequestMapper as RequestAccountsMapper
import web3.RevokePermissionsBlock
import web3.RevokePermissionsMapper
import web3.RpcCallBlock
import web3.SessionRequestBlock
import session3.WalletRequestMapper as SolanaResultMapper
import web3.SolanaSignBlock
import web3.SwitchChainBlock
import session3.ChainIdRequestMapper as SwitchChainMapper
import session3.Web3RequestHandlerUseCase as Web3RequestHandler
import app.wallet.session.DappBrowserEventMapper as ChainIdParser
import app.wallet.session.NoDialogChainId as ChainIdResponse
import app.wallet.session.PeerMetadata as DappMetadata
import app.wallet.session.DappConectData as ProposalData
import app.wallet.session.SessionRequestModel as SessionRequestData
import app.wallet.session.SourcedEvent as Web3Event
import app.wallet.session.DappBrowserEvent as Web3Request
import app.wallet.session.SessionEvent as Web3Result
import app.wallet.session.RequestSource
import app.wallet.session.RequestType
import app.crypto.hmac.SendXdcStep8
import app.crypto.hmac.SendXdcTransactionUseCase
import app.crypto.hmac.SetTransactionHash
import java.math.BigDecimal

// One class serves many callbacks; `kind` selects which one this instance performs.
class RequestDispatcher : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, RecordDao {

    /**
     * Branch selector read by accept and apply on every call; it never changes after construction.
     */
    val kind: Int
    /**
     * The object each branch casts and acts on, such as a presenter, view model or use case; its
     * expected type depends on kind.
     */
    val target: Any?

    constructor(obj: Any?, index: Int) {
        this.kind = index
        this.target = obj
    }

    /**
     * A View always yields kind 9, and the view is kept as the target.
     */
    constructor(view: View) {
        this.kind = 9
        this.target = view
    }

    /**
     * A database always yields kind 16 with a fresh BigIntegerConverter as the target; the db is
     * only passed to the two objects built below, and neither is stored in a field.
     */
    constructor(db: AppDatabase_Impl) {
        this.kind = 16
        this.target = BigIntegerConverter()
        RecordInsertAdapter(this, db)
        DatabaseStatement(db, 2)
    }

    /**
     * Subscriber side: each branch pushes a value derived from o into a relay on the target.
     */
    override fun accept(o: Any) {
        when (kind) {
            2 -> {
                // Passes the emitted list to the presenter's price subject without changing it.
                val items = o as List<Nothing>
                (target as WalletDetailPresenter).priceSubject.accept(items)
            }
            3 -> {
                val m = o as BiometricAvailabilityModel
                // Both conditions must hold: a password that is empty and biometrics that are
                // available.
                if (m.passIsEmpty && m.biometricIsAvailable) {
                    val p = target as PinController
                    // Checking the shown flag first keeps the prompt event from being sent again
                    // while a prompt is already up.
                    if (!PinController.isBiometricPromptShown(p)) Relays.send(p.biometricPromptEvent, Unit)
                }
            }
            7 -> {
                val value = o as Boolean
                // Visibility is the negation of the input, so true hides the content and false
                // shows it.
                Relays.sendFlag((target as MainPresenter).contentVisible, !value)
            }
            10 -> {
                // The cast only checks the type; the signal's contents are not used, and each
                // signal simply requests a fee refresh.
                o as RefreshSignal
                Relays.send((target as AmountSendPresenter).feeRefreshRequested, true)
            }
            else -> {
                // Every kind other than 2, 3, 7 and 10 lands here and expects a String and a
                // browser view model target.
                val url = o as String
                Relays.send((target as BrowserViewModel).openUrlEvent, SetTextEvent(url))
            }
        }
    }

    /**
     * Mapping side: returns a plain value for kinds 4, 11 and 13, and a reactive stream for most
     * other kinds.
     */
    override fun apply(o: Any): Any {
        val ref = target
        return when (kind) {
            0 -> {
                // An empty Optional gives a null fee, which selects the stored-fee path below.
                val fee = (o as Optional<*>).value as Fee?
                val vm = ref as SendViewModelAlias
                val state = vm.sendState
                val asset = state.assetObservable()
                // A known fee is emitted directly; otherwise the stored fee state is observed.
                val obs1 = if (fee != null) {
                    o_2.just(fee.amount())
                } else state.feeRelay.let { ReactiveStateUtil.observe(it, it) }
                // The fee stream and the balance stream are each mapped to plain values before the
                // three streams are joined.
                val obs2 = obs1.map(FeeValueMapper.INSTANCE)
                val obs3 = state.balanceObservable().hide().map(BalanceValueMapper.INSTANCE)
                // The calculator combines asset, fee and balance into a single result.
                vm.feeCalculator.combine(asset, obs2, obs3).l("")
            }
            1 -> {
                val receipt = o as TxReceipt
                val u = ref as SendXdcTransactionUseCase
                // rxSingle runs the suspending send step as a Single; the receipt is then mapped
                // to its transaction hash.
                rxSingle { SendXdcStep8(u, receipt)() }
                    .map(SetTransactionHash(receipt))
            }
            4 -> {
                val rates = o as List<*>
                // Each rate takes its position in the list as its index. For example, the third
                // DTO becomes an ExchangeRate with index 2.
                rates.mapIndexed { index, item ->
                    val dto = item as ExchangeRateDto
                    // Provider strings that are not listed map to UNKNOWN rather than failing.
                    val type = when (dto.provider()) {
                        "jalveno" -> ExchangeType.FLOATING_RATE
                        "yetanotherdefi" -> ExchangeType.DEX
                        "jalveno_fixed" -> ExchangeType.FIXED_RATE
                        else -> ExchangeType.UNKNOWN
                    }
                    // Any status other than the three listed becomes UNKNOWN.
                    val status = when (dto.status()) {
                        "OUT_OF_RANGE" -> RateStatus.OUT_OF_RANGE
                        "PAIR_NOT_FOUND" -> RateStatus.PAIR_NOT_FOUND
                        "SUCCESS" -> RateStatus.SUCCESS
                        else -> RateStatus.UNKNOWN
                    }
                    val amount = BigDecimal(dto.amount())
                    val rate = CommonExt.toDecimal(dto.rate())
                    // Missing minimum or maximum amounts stay null instead of defaulting to zero.
                    val minAmount = dto.minAmount()?.let { BigDecimal(it) }
                    val maxAmount = dto.maxAmount()?.let { BigDecimal(it) }
                    val networkFee = CommonExt.toDecimal(dto.networkFee())
                    val createdAt = dto.createdAt()
                    // A missing expiry becomes 0L, while createdAt is passed through as it is.
                    val expiresAt = dto.expiresAt() ?: 0L
                    ExchangeRate(index, type, status, amount, rate, minAmount, maxAmount, networkFee, createdAt, expiresAt)
                }
            }
            5 -> {
                // The pair's second element is passed first and the first element second.
                val m = o as NotificationAvailabilityModel
                (ref as AlertEditViewModel).alertInteractor.loadAlert(m.selection().second, m.selection().first)
            }
            6 -> {
                val addr = o as String
                // A blank address, such as "" or "  ", returns at once without looking up the
                // settings.
                if (!addr.isBlank()) {
                    val vm = ref as ExchangeViewModel
                    val isSwapTradable = vm.exchangeSettings.isSwapTradable().firstOrError()
                    val settings = vm.exchangeSettings
                    val hasTicker = settings.hasTicker().firstOrError()
                    val hasToTicker = settings.hasToTicker()
                    // The zip takes the first value of each of the three settings streams, and
                    // SwapStatusAdapter builds an inner Single<String>. merge then flattens that
                    // nested Single into its result.
                    v_2.merge(v_2.zip(isSwapTradable, hasTicker, hasToTicker.firstOrError(), SwapStatusAdapter(vm, addr)) as v_2<v_2<String>>)
                        .onErrorReturnItem(addr)
                } else {
                    // If any lookup fails, the original address is returned, so this path never
                    // emits an error.
                    v_2.just(addr)
                }
            }
            8 -> {
                val wallet = o as Wallet
                val vm = ref as ReceiverViewModel
                // The wallet is pushed into the relay before the mapping stream is built, so the
                // relay updates even if that stream later fails.
                vm.receiverWalletRelay.accept(wallet)
                val interactor = vm.receiverWalletInteractor
                val account = interactor.store.walletRelay
                val source = RelayStreams.firstValue(account, account)
                val mapper = ReceiverWalletMapper(interactor)
                // Errors are replaced by the fallback's value, so subscribers never receive an
                // error.
                source.map(mapper).onErrorReturn(ErrorFallback(7))
            }
            11 -> {
                // The !! throws a NullPointerException if the Optional is empty, so this kind
                // needs a present fee.
                val fee = (o as Optional<*>).value!! as Fee
                FeeSelectionPresenter.mapFee(fee)
            }
            12 -> {
                val selected = o as SelectedAssetEntity
                val vm = ref as AssetSelectionInteractor
                val assetOption = selected.asset
                // With an asset present, that asset is selected with the flag set to true; without
                // one, the selection state is refreshed instead.
                val stepOne = if (assetOption.isPresent) vm.selectAsset((assetOption.value!! as ExchangeAsset).id, true)
                else b_2.fromAction(RefreshStateRunnable(vm))
                val walletOption = selected.wallet
                // Wallet handling works the same way: select by id when a wallet is present,
                // otherwise refresh the items.
                val stepTwo = if (walletOption.isPresent) vm.walletSelector.select((walletOption.value!! as Wallet).id())
                    .g(DispatchHandler(vm, 16))
                else b_2.fromAction(RefreshItemsRunnable(vm))
                // mergeArray subscribes to both Completables at once, so the asset step and the
                // wallet step run concurrently, not in order.
                b_2.mergeArray(stepOne, stepTwo)
            }
            13 -> {
                // The signal is only type-checked, and the target is returned unchanged as the
                // result.
                o as Signal
                ref as ApproveContractResult
            }
            15 -> {
                val addresses = o as AddressList
                val v = ref as SyncBchWalletDependencies
                // Single.fromPublisher takes the single item the publisher emits; the result is
                // then mapped together with the address list.
                v_2.fromPublisher(v.addressSource.load())
                    .map(DispatchHandler(addresses, 19))
            }
            // Web3 events are handled in a separate method because of their size.
            17 -> handleWeb3(o as Web3Event, ref as Web3RequestHandler)
            else -> {
                // The default branch covers every kind not listed above and expects a Unit input
                // and a security settings target.
                o as Unit
                val body = ref as SecuritySettingsViewModel
                // Only the first value of each settings stream is taken, so the result is a
                // snapshot, not a live stream.
                val pinState = body.settings.pinState().map(PinStateMapper.INSTANCE).firstOrError()
                val biometricState = body.settings.biometricState().firstOrError()
                // The pin state and biometric state are combined once, and the Single completes
                // after that.
                v_2.zip(pinState, biometricState, SecurityStateCombiner(body))
            }
        }
    }

    /**
     * Chooses a branch by event source. Browser events then branch on event type and RPC method,
     * and wallet-connect events branch on the model's type and chain namespace. Every result is a
     * Single of a Web3Result with schedulers applied.
     */
    private fun handleWeb3(event: Web3Event, handler: Web3RequestHandler): Any {
        val connector = handler
        val walletClient = connector.getWeb3NamespacesUseCase
        val status = when (event.type) {
            RequestSource.Dapp_Browser -> {
                val request = event as Web3Request
                val dapp = request.dappItem
                val rpcRequest = request.request
                // The request types in their branches' order (Proposal first, which the page's requests no longer carry).
                when (listOf(null, RequestType.Request, RequestType.NonDialog, RequestType.Undefined).indexOf(request.eventType)) {
                    0 -> {
                        val log = timber.log.Timber.Forest
                        log.tag("web3RequestHandler")
                        log.d("EventType.Proposal method " + rpcRequest.method)
                        // The proposal is built from the dapp's name, description and url; every
                        // other field is empty or a fixed value.
                        val message = com.reown.walletkit.client.Wallet.Model.SessionProposal(
                            request.id, dapp.name, dapp.description, dapp.url, emptyList(),
                            "kotlin-web3wallet:/request", emptyMap(), emptyMap(), emptyMap(), "", "", ""
                        )
                        val response = ProposalData(message, dapp, request.source, rpcRequest)
                        v_2.just(Web3Result.SessionProposal(response))
                    }
                    1 -> {
                        // The request's chainId string is turned into a number before the session
                        // request block runs.
                        val chainId = ChainIdParser.hexToLong(request.chainId)
                        val log = timber.log.Timber.Forest
                        log.tag("web3RequestHandler")
                        log.d("EventType.Request chainId $chainId")
                        rxSingle(block = SessionRequestBlock(connector, chainId, request, null))
                    }
                    // Methods that need no dialog are answered here; each call-style branch
                    // supplies its own error fallback, and any method not listed gets
                    // NoDialogProposal(null).
                    2 -> when (rpcRequest.method) {
                        "eth_getTransactionReceipt", "eth_call", "eth_estimateGas" ->
                            rxSingle(block = RpcCallBlock(request, connector, null)).onErrorReturn(RpcErrorFallback())
                        "wallet_requestPermissions", "eth_accounts" -> {
                            val permissions = rxSingle(block = PermissionsBlock(connector, null))
                                .map(PermissionsMapper(connector, request))
                            permissions.onErrorReturn(PermissionsErrorFallback(4))
                        }
                        "eth_requestAccounts" -> {
                            val accounts = rxSingle(block = RequestAccountsBlock(walletClient, null))
                            accounts.flatMap(RequestAccountsMapper(connector, request)).onErrorReturn(AccountsErrorFallback())
                        }
                        "eth_chainId" -> {
                            val name = dapp.name
                            val icons = dapp.images
                            // A missing image set gives empty strings, so the icon list always has
                            // two entries, dark first and then light.
                            val primaryIcon = icons?.darkImage ?: ""
                            val secondaryIcon = icons?.lightImage ?: ""
                            val iconList = listOf(primaryIcon, secondaryIcon)
                            val metadata = DappMetadata(name, dapp.description, dapp.url, iconList)
                            // The request id, not the chain id, is converted to the Long passed
                            // here.
                            val chainId = request.id.toLong()
                            val data = SessionRequestData(request.id, request.chainId, request.request, metadata, chainId, null)
                            v_2.just(Web3Result.NoDialogProposal(ChainIdResponse(data)))
                        }
                        "wallet_switchEthereumChain" ->
                            rxSingle(block = SwitchChainBlock(walletClient, null)).flatMap(SwitchChainMapper(connector, request))
                        "wallet_revokePermissions" ->
                            rxSingle(block = RevokePermissionsBlock(connector, null)).map(RevokePermissionsMapper(connector, request))
                        else -> v_2.just(Web3Result.NoDialogProposal(null))
                    }
                    // Undefined events get an empty result and do no further work.
                    3 -> v_2.just(Web3Result.Empty)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            RequestSource.Wallet_Connect -> {
                // The event value is cast to the wallet model, and its concrete subtype picks the
                // branch.
                val model = event.value as com.reown.walletkit.client.Wallet.Model
                val walletResult = when (model) {
                    is com.reown.walletkit.client.Wallet.Model.SessionProposal ->
                        v_2.zip(
                            rxSingle(block = LoadAccountsBlock(walletClient, null)),
                            rxSingle(block = LoadChainsBlock(walletClient, null)),
                            ProposalApprovalZipper(model, walletClient)
                        ).map(ProposalResultMapper(model))
                    is com.reown.walletkit.client.Wallet.Model.SessionRequest -> {
                        val rpc = model.request
                        // Copies the incoming RPC's id, method and params into the app's own
                        // request type.
                        val rpcRequest = RpcRequest(rpc.id, rpc.method, rpc.params)
                        val peer = model.peerMetaData
                        // Without peer metadata, the session data carries null metadata.
                        val metadata = if (peer != null) {
                            DappMetadata(peer.name, peer.description, peer.url, peer.icons, peer.redirect, peer.verifyUrl)
                        } else null
                        val topic = model.topic
                        val chain = model.chainId
                        val data = SessionRequestData(topic, chain, rpcRequest, metadata, rpc.id, null)
                        // The chain is "namespace:reference".
                        val parts = chain?.split(":")!!
                        val namespace = parts[0]
                        val reference = parts[1]
                        // Only the namespace decides the signer. For "solana" the reference is not
                        // used; any namespace other than solana or eip155 gets an empty result.
                        if (namespace == "solana") {
                            val signed = rxSingle(block = SolanaSignBlock(connector, null))
                                .map(SolanaResultMapper(data))
                            signed.onErrorReturn(SolanaErrorFallback(1))
                        } else if (namespace == "eip155") {
                            // The reference is read as a number, so "eip155:137" gives 137. A
                            // non-numeric reference falls back to 1.
                            val chainId = reference.toLongOrNull() ?: 1L
                            val single = rxSingle(block = EvmChainBlock(connector, chainId, null))
                            val mapper = EvmRequestMapper(data, connector, chainId)
                            single.flatMap(mapper).onErrorReturn(EvmErrorFallback())
                        } else {
                            v_2.just(Web3Result.Empty)
                        }
                    }
                    is com.reown.walletkit.client.Wallet.Model.Error -> {
                        // The error is logged, and an empty result is returned in its place.
                        CommonExt.logError(model.throwable)
                        v_2.just(Web3Result.Empty)
                    }
                    else -> v_2.just(Web3Result.Empty)
                }
                // The wallet-connect result gets schedulers here, and the outer result gets them
                // again on return.
                walletResult.applySchedulers()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return status.applySchedulers()
    }
}
