/*
 * Drives the dialog for one WalletConnect session request. onCreate decodes the request by its
 * chain namespace, then keeps the screen state in viewStateFlow: a Loading list first, an Idle
 * list for each response on actionSubject, and a Processing list once a send starts. Each
 * requestState emission takes a response from actionSubject, turns it into a
 * SessionRequestResponse holding a hash or a signature, and delivers it to the in-app Web3EventHub
 * when isInternal is set, or to WalletKit otherwise. actionSubject is the hub these pipelines
 * share, and the init block feeds it from web3Communicator.responses at construction, before
 * onCreate.
 */
package app.ui.walletconnect

import android.util.Log
import app.R
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoSingle
import app.core.ActionDispatcher
import app.core.ActionStateConsumer
import app.handler.HashStateConsumer
import app.list.LoadingItemModel
import app.navigation.ResultStateFunction
import app.navigation.SessionRequestHandler
import app.navigation.ViewActionHandler
import app.rx.ErrorResponseFunction
import app.state.StateHolder
import app.swap.SwapActionHandler
import app.util.Logger2
import app.walletconnect.items.CenterTextListItem as TextListItem
import app.evm.data.EvmDataGateway as WalletDao
import logging.Logger
import app.wallet.ActionUtils
import app.wallet.BindingHelper
import app.wallet.EventObserver
import app.wallet.createState
import app.wallet.session.ApproveRequestData
import app.wallet.session.RequestKind
import app.wallet.session.SessionRequestModel
import app.wallet.sync.SupportEmailProvider
import app.walletconnect.decode.PrivateKeyToWallet
import app.walletconnect.decode.RequestDependencies
import app.walletconnect.decode.SolanaSignatureMapper
import app.walletconnect.decode.WalletConnectResponse
import app.walletconnect.decode.WalletConnectSignRequestHandler
import app.walletconnect.items.HeaderListItem
import app.walletconnect.items.MessageListItem
import app.walletconnect.items.WcFeeListItem
import session3.Web3EventHub
import com.valtatix.walletkit.client.WalletKit
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult
import com.reown.walletkit.client.Wallet.Params.SessionRequestResponse
import me.dmdev.rxpm.state
import me.dmdev.rxpm.command
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * isInternal chooses where a reply is delivered. sessionRequestModel supplies the topic and
 * request id that SignResultCallable, SignTypedResultCallable and TransactionHashMapper read back
 * through this presenter.
 */
class WcRequestPm(
    val sessionRequestModel: SessionRequestModel,
    val isInternal: Boolean,
    val requestHandler: RequestDependencies,
    val evmGateway: WalletDao,
    val itemFactory: RequestItemBuilder,
    val connectionStore: SupportEmailProvider,
    val web3Communicator: Web3EventHub
) : BasePresenter() {

    /**
     * Unit triggers: ActionUtils.stream(requestState) starts the send pipeline and
     * ActionUtils.stream(resultState) feeds the ResultStateFunction pipeline, both set up in
     * onCreate.
     */
    val requestState = BindingHelper.bindState<Unit>(this, null)
    val resultState = BindingHelper.bindState<Unit>(this, null)
    /**
     * Receives every WcRequestViewModel the screen shows. Both the list pipeline and the send
     * pipeline write here, so whichever accepts last decides what is shown.
     */
    val viewStateFlow = createState<WcRequestViewModel>()
    /**
     * Decoded responses for this request. They are read by the Idle list mapping, by each
     * requestState emission (first value only) and by observeUserActions.
     */
    val actionSubject = StateHolder.create<WalletConnectResponse>()
    val resumedSubject = state(true)

    /** The dialog's asset events (app.ui.walletconnect.ResultConsumer). */
    val assetEvents = command<ui.fragment.Message>()

    /** Closes the request dialog once its result is handled (app.fee.SwitchFunction1 kind 2, app.di2.PipelineFunction kind 8). */
    val closeCommand = command<Unit>()

    val hashState = BindingHelper.bindState(this, HashStateConsumer(this, 2))
    val coroutineScope = EventObserver.create(this)
    val actionState = BindingHelper.bindState(this, ActionStateConsumer(this, 7))


    override fun onCreate() {
        Log.d("WC_REQUEST_DECODER", sessionRequestModel.request.id.toString())
        Log.d("WC_REQUEST_DECODER", sessionRequestModel.request.method)
        Log.d("WC_REQUEST_DECODER", sessionRequestModel.request.params)

        // Decode the request according to the namespace of its chain id
        val chainId = sessionRequestModel.chainId
        // A request without a chain id cannot be decoded, so it becomes an UnknownMethodResponse
        // carrying the method name. If that type reaches the send pipeline, its else branch throws
        // and the error state is shown.
        val resultSingle = if (chainId == null) {
            Single.just<WalletConnectResponse>(
                WalletConnectResponse.UnknownMethodResponse(
                    sessionRequestModel.request.method
                )
            )
        } else {
            // The chain id is split as namespace:reference, e.g. "eip155:137" gives namespace
            // "eip155" and reference "137". A value with no colon throws IndexOutOfBoundsException
            // here, inside onCreate.
            val parts = chainId.split(":")
            val namespace = parts[0]
            val chainIdSt = parts[1]
            if (namespace == "eip155") {
                val parsed = chainIdSt.toLongOrNull()
                // A reference that is not a whole number falls back to chain 1: "eip155:abc" is
                // handled as chain 1, while "eip155:137" gives 137.
                val chainIdLe = parsed ?: 1L
                // The EVM private key is read in a coroutine wrapped as a Single and mapped to a
                // wallet. WalletConnectSignRequestHandler then builds the decoded response for the
                // parsed chain id. Any failure on the way becomes an error response from
                // ErrorResponseFunction(2) instead of an Rx error.
                val observable1 = rxSingle { requestHandler.evmGateway.getPrivateKey() }.map(PrivateKeyToWallet)
                val observable2 =
                    WalletConnectSignRequestHandler(sessionRequestModel, requestHandler, chainIdLe)
                observable1.flatMap(observable2)
                    .onErrorReturn(ErrorResponseFunction(2))
                    .subscribeOnIoSingle()
            } else {
                // Solana requests ignore the chain reference. The Solana key is read and
                // SolanaSignatureMapper builds the response from the session request model, again
                // with failures mapped to an error response.
                if (namespace == "solana") {
                    rxSingle { requestHandler.solanaGateway.getPrivateKey() }.map(
                        SolanaSignatureMapper(
                            sessionRequestModel
                        )
                    ).onErrorReturn(ErrorResponseFunction(2))
                } else {
                    // Namespaces other than eip155 and solana end in an error, which is
                    // turned into an error response.
                    Single.error<WalletConnectResponse>(IllegalStateException())
                        .onErrorReturn(ErrorResponseFunction(2))
                }
            }
        }

        // The decoded response goes to SessionRequestHandler(this, 8). Each branch above either
        // cannot fail or ends in onErrorReturn, so the error consumer only logs what those steps
        // let through.
        val result = resultSingle.subscribe(
            SessionRequestHandler(this, 8),
            Consumer<Throwable> { e ->
                Logger.LoggerInstance.e(e)
            })
        disposables.add(result)


        // Each resultState emission is mapped to a Single by ResultStateFunction(this, 13).
        // flatMapSingle lets these inner Singles overlap, and their results reach
        // ResultStateConsumer on the main thread.
        val diss = ActionUtils.stream(resultState)
            .flatMapSingle(ResultStateFunction(this, 13))
            .observeOnMainObservable()
            .subscribe(ResultStateConsumer(this))

        disposables.add(diss)
        // Send pipeline: each requestState emission takes a response, shows it as Processing,
        // builds the reply and delivers it. An error at any step ends this subscription and shows
        // the error state, and later requestState emissions are no longer handled.
        val startTopicCheckDisposable = ActionUtils.stream(requestState)
            .hide()
            .flatMapSingle(object : Function<Unit, Single<WalletConnectResponse>> {
                override fun apply(t: Unit): Single<WalletConnectResponse> {
                    // firstOrError subscribes anew on each trigger and takes the first value
                    // actionSubject hands to that subscription. If actionSubject completes before
                    // giving a value, the error path runs.
                    return actionSubject.hide().firstOrError()
                }
            })
            .doOnNext(Consumer<WalletConnectResponse> { requestResponse ->
                viewStateFlow.accept(WcRequestViewModel(
                        when (requestResponse) {
                            is WalletConnectResponse.SendTransactionResponse -> {
                                // A send transaction shows the transaction title, session info,
                                // amount, chain, recipient and the authorize_request text, all
                                // built with the flag false. Amount and recipient are left out
                                // when the factory returns null for them.
                                buildList<LoadingItemModel> {
                                    add(
                                        HeaderListItem.SubtitleHeaderItem(
                                            itemFactory.resources.getString(
                                                R.string.session_proposal_transaction_title
                                            )
                                        )
                                    )
                                    add(itemFactory.buildSessionInfo(false))
                                    itemFactory.buildAmountItem(requestResponse, false)
                                        ?.let { add(it) }
                                    add(itemFactory.buildChainItem(false))
                                    itemFactory.buildRecipientItem(false)?.let { add(it) }
                                    add(TextListItem(itemFactory.resources.getString(R.string.authorize_request)))
                                }
                            }

                            is WalletConnectResponse.SolanaSignMessageResponse,
                            is WalletConnectResponse.SignTransactionResponse,
                            is WalletConnectResponse.SolanaSignTransactionResponse -> {
                                // Signing kinds use the same layout but end with
                                // authorize_request_message. A SignedMessageResponse instead shows
                                // its decodedMessage in place of amount and recipient.
                                buildList<LoadingItemModel> {
                                    add(
                                        HeaderListItem.SubtitleHeaderItem(
                                            itemFactory.resources.getString(
                                                R.string.session_proposal_transaction_title
                                            )
                                        )
                                    )
                                    add(itemFactory.buildSessionInfo(false))
                                    itemFactory.buildAmountItem(requestResponse, false)
                                        ?.let { add(it) }
                                    add(itemFactory.buildChainItem(false))
                                    itemFactory.buildRecipientItem(false)?.let { add(it) }
                                    add(TextListItem(itemFactory.resources.getString(R.string.authorize_request_message)))
                                }
                            }

                            is WalletConnectResponse.SignedMessageResponse -> listOf(
                                HeaderListItem.SubtitleHeaderItem(
                                    itemFactory.resources.getString(
                                        R.string.session_proposal_transaction_title
                                    )
                                ),
                                itemFactory.buildSessionInfo(false),
                                itemFactory.buildChainItem(false),
                                MessageListItem(requestResponse.decodedMessage),
                                TextListItem(itemFactory.resources.getString(R.string.authorize_request_message)),
                            )

                            else -> {
                                // Any other response type, e.g. UnknownMethodResponse, is shown
                                // with the factory's default items before the next step rejects
                                // it.
                                itemFactory.buildItems()
                            }
                        }, EvmDataGateway.Processing
                    ))
            })
            .flatMapSingle(object : Function<WalletConnectResponse, Single<Pair<SessionRequestResponse, WalletConnectResponse>>> {
                // Only SendTransactionResponse is submitted through evmGateway. The other kinds
                // build their reply inside a Callable run by Single.fromCallable, so anything the
                // Callable throws, such as a failed cast, arrives as an Rx error.
                override fun apply(data: WalletConnectResponse): Single<Pair<SessionRequestResponse, WalletConnectResponse>> {
                    return when (data) {
                        is WalletConnectResponse.SendTransactionResponse -> rxSingle {
                            // The signed transaction is submitted for the response's own chain id,
                            // and TransactionHashMapper turns the returned hash into the JSON-RPC
                            // result.
                            evmGateway.sendTransaction(data.signedTransaction, data.chainId)
                        }.map(
                            TransactionHashMapper(this@WcRequestPm, data)
                        )

                        is WalletConnectResponse.SignTransactionResponse -> Single.fromCallable(
                            SendPendingCallable(this@WcRequestPm, data)
                        )

                        is WalletConnectResponse.SolanaSignTransactionResponse -> Single.fromCallable(
                            SignTypedResultCallable(this@WcRequestPm, data)
                        )

                        is WalletConnectResponse.SolanaSignMessageResponse -> Single.fromCallable(
                            SignResultCallable(this@WcRequestPm, data)
                        )

                        is WalletConnectResponse.SignedMessageResponse -> Single.fromCallable(
                            SendCallable(this@WcRequestPm, data)
                        )

                        else -> {
                            // Throwing inside apply makes flatMapSingle emit an error, so
                            // unsupported responses end in the error consumer below.
                            throw IllegalArgumentException()
                        }
                    }
                }


            }
            ).subscribe(
                Consumer<Pair<SessionRequestResponse, WalletConnectResponse>> {
                    // Internal requests answer the in-app hub with the reply's id, its RequestKind
                    // and the result string. The cast expects a JsonRpcResult, which
                    // TransactionHashMapper, SignResultCallable and SignTypedResultCallable build.
                    // External requests go to WalletKit, with SwapActionHandler(this, 3) and
                    // ViewActionHandler(this, 10) as the two callbacks.
                    if (isInternal) {
                        web3Communicator.responseSubject.onNext(ApproveRequestData(
                            it.first.jsonRpcResponse.id,
                            Companion.mapRequestType(it.second),
                            (it.first.jsonRpcResponse as JsonRpcResult).result
                        ))
                        // After answering the hub, the next value from actionSubject is passed
                        // once to ActionDispatcher(this, 9).
                        observeUserActions(this@WcRequestPm)
                    } else WalletKit.respondSessionRequest(
                        it.first,
                        SwapActionHandler(this@WcRequestPm, 3),
                        ViewActionHandler(this@WcRequestPm, 10)
                    )
                },
                Consumer<Throwable> {
                    // A failed cast, a failed send or an unsupported type all replace the list
                    // with the factory's error state, built with a null argument.
                    Logger.LoggerInstance.e(it)
                    viewStateFlow.accept(itemFactory.buildErrorState(null))
                }
            )
        disposables.add(startTopicCheckDisposable)

        val loadingMethod = sessionRequestModel.request.method
        // Shown before any response arrives and built only from the raw method name, so title,
        // subtitle, session and chain items appear with the flag true.
        val loadingItems = buildList<LoadingItemModel> {
            add(
                HeaderListItem.TitledTextHeaderItem(
                    itemFactory.getMethodTitle(loadingMethod),
                    itemFactory.getMethodSubtitle(loadingMethod)
                )
            )
            add(itemFactory.buildSessionInfo(true))
            // Only these two methods add a fee row: "eth_sendTransaction" gets one, while any
            // other method, e.g. a message signature, gets none.
            if (loadingMethod == "eth_sendTransaction" || loadingMethod == "eth_signTransaction") {
                add(WcFeeListItem("", true, true, false))
            }
            add(itemFactory.buildChainItem(true))
            add(TextListItem(itemFactory.resources.getString(R.string.authorize_request_question)))
        }

        // Every response on actionSubject rebuilds the list with the flag true and state Idle,
        // replacing any Processing list shown by the send pipeline. startWith puts the Loading
        // list first, so the view always begins with Loading.
        disposables.add(
            actionSubject.map {
                WcRequestViewModel(
                    when (it) {
                        is WalletConnectResponse.SendTransactionResponse -> {
                            // A send transaction shows the method title and subtitle, session
                            // info, amount, chain, recipient and the authorize_request_question
                            // text, leaving out items the factory returns as null.
                            buildList<LoadingItemModel> {
                                add(
                                    HeaderListItem.TitledTextHeaderItem(
                                        itemFactory.getMethodTitle(it.method),
                                        itemFactory.getMethodSubtitle(it.method)
                                    )
                                )
                                add(itemFactory.buildSessionInfo(true))
                                itemFactory.buildAmountItem(it, true)?.let { add(it) }
                                add(itemFactory.buildChainItem(true))
                                itemFactory.buildRecipientItem(true)?.let { add(it) }
                                add(TextListItem(itemFactory.resources.getString(R.string.authorize_request_question)))
                            }
                        }

                        is WalletConnectResponse.SignTransactionResponse,
                        is WalletConnectResponse.SolanaSignMessageResponse,
                        is WalletConnectResponse.SolanaSignTransactionResponse -> {
                            // These signing kinds get exactly the send layout here. Only the
                            // Processing view tells them apart, by its footer text.
                            buildList<LoadingItemModel> {
                                add(
                                    HeaderListItem.TitledTextHeaderItem(
                                        itemFactory.getMethodTitle(it.method),
                                        itemFactory.getMethodSubtitle(it.method)
                                    )
                                )
                                add(itemFactory.buildSessionInfo(true))
                                itemFactory.buildAmountItem(it, true)?.let { add(it) }
                                add(itemFactory.buildChainItem(true))
                                itemFactory.buildRecipientItem(true)?.let { add(it) }
                                add(TextListItem(itemFactory.resources.getString(R.string.authorize_request_question)))
                            }
                        }

                        is WalletConnectResponse.SignedMessageResponse -> {
                            // A signed message lists its decoded text instead of amount and
                            // recipient.
                            buildList<LoadingItemModel> {
                                add(
                                    HeaderListItem.TitledTextHeaderItem(
                                        itemFactory.getMethodTitle(it.method),
                                        itemFactory.getMethodSubtitle(it.method)
                                    )
                                )
                                add(itemFactory.buildSessionInfo(true))
                                add(itemFactory.buildChainItem(true))
                                add(MessageListItem(it.decodedMessage))
                                add(TextListItem(itemFactory.resources.getString(R.string.authorize_request_question)))
                            }
                        }

                        else -> {
                            // Other types fall back to the factory's default items, still marked
                            // Idle.
                            itemFactory.buildItems()
                        }
                    }, EvmDataGateway.Idle
                )

            }
                .startWith(
                    Single.just(
                        WcRequestViewModel(
                            loadingItems,
                            EvmDataGateway.Loading
                        )
                    )
                )
                .subscribe(
                    Consumer<WcRequestViewModel> { viewModel ->
                        viewStateFlow.accept(viewModel)
                    },
                    Consumer<Throwable> {
                        // Errors here are only logged. The screen keeps its last state, and this
                        // list pipeline stops.
                        Logger.LoggerInstance.e(it)
                    }
                ))
    }

    companion object {
        /**
         * Subscribes once to actionSubject and passes its first value to
         * ActionDispatcher(presenter, 9). The disposable joins the presenter's disposables. A
         * completion without any value ends in NoSuchElementException, which is only logged.
         */
        private fun observeUserActions(presenter: WcRequestPm) {
            val obs = presenter.actionSubject.hide()
                .firstOrError()
                .subscribe(
                    ActionDispatcher(presenter, 9),
                    Consumer<Throwable> {
                        Logger.LoggerInstance.e(it)
                    })
            presenter.disposables.add(obs)
        }

        /**
         * Maps a response to the RequestKind sent to the hub: e.g. SignedMessageResponse gives
         * SignMessage, while every Solana response and any other type falls to Unknown.
         */
        private fun mapRequestType(value: WalletConnectResponse) = when(value) {
            is WalletConnectResponse.SendTransactionResponse -> RequestKind.SendTransaction
            is WalletConnectResponse.SignedMessageResponse -> RequestKind.SignMessage
            is WalletConnectResponse.SignTransactionResponse -> RequestKind.SignTransaction
            else -> RequestKind.Unknown
        }
    }

    // Answers handed to the hub (app.navigation.ActionHandler kind 8) reach this screen's actionSubject while it lives.
    init { disposables.add(web3Communicator.responses.subscribe(actionSubject)) }
}
