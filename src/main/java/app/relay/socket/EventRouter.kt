/*
 * Dispatches calls on an integer kind to a mutable, untyped target. As a WebSocket it forwards to
 * the target socket, which SocketEventDispatcher stores on Open and clears on Closed or Failure.
 * While the target is null, send and close return false and cancel does nothing. As a Consumer,
 * accept pushes the value into a relay or state of the target's view model. As a Function, apply
 * maps the value to a result whose type is chosen by kind.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.relay.socket

import address.AddressHolder
import app.asset2.AssetsViewModel
import details.AssetDetailsViewModel
import detailsui.AssetDetailsUiState
import app.alerts2.DefaultAnalyticEvent
import actions.ExchangeViewModel
import format.AmountFormatter
import home.HomeViewModel
import io.noone.androidwallet.ui.settings.limits.LimitsViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import app.di2.WalletLookupMapper
import navigation.OpenUrl
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import app.exchange.jalveno.OptionsEntity
import k7.e
import sn.i
import quoteapi.QuoteService
import quotes.QuoteRequest
import state.AssetsState
import state.DataState
import state.ResultState
import swapoptions.SwapOptionsViewModel
import sync.SyncBlock
import sync.SyncViewModel
import token.TokenInfo
import wallet.AssetDetails
import walletimport.WalletImportViewModel

/**
 * Holds a [target] and handles calls according to [kind]. As a [WebSocket] it
 * forwards to the [target] socket and does nothing while that is not set.
 */
internal class EventRouter(var target: Any?, val kind: Int) :
    WebSocket,
    Consumer<Any?>,
    Function<Any?, Any?> {

    /**
     * With no target, the socket methods report false or do nothing until a socket is assigned to
     * target.
     */
    constructor() : this(null, 0)

    constructor(seed: ByteArray) : this(seed, 12)

    /**
     * The nullable cast lets a null target produce false. A non-null target that is not a
     * WebSocket makes the cast throw.
     */
    override fun send(text: String): Boolean {
        val socket = target as WebSocket?
        return socket?.send(text) ?: false
    }

    override fun send(bytes: ByteString): Boolean {
        val socket = target as WebSocket?
        return socket?.send(bytes) ?: false
    }

    override fun close(code: Int, reason: String?): Boolean {
        val socket = target as WebSocket?
        return socket?.close(code, reason) ?: false
    }

    /**
     * A null target makes cancel a silent no-op.
     */
    override fun cancel() {
        val socket = target as WebSocket?
        if (socket != null) {
            socket.cancel()
        }
    }

    /**
     * This method and queueSize throw whatever the target is, so neither the request nor the queue
     * size can be read through this proxy.
     */
    override fun request(): Request = throw UnsupportedOperationException()

    override fun queueSize(): Long = throw UnsupportedOperationException()

    /**
     * Each kind expects a fixed type for both target and o, and a mismatch throws
     * ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val list = o as List<*>
                ((target as AddressHolder).addresses).accept(list)
                return
            }

            2 -> {
                val assetsState = o as AssetsState
                (target as AssetsViewModel).assetsState.accept(assetsState)
                return
            }

            // The value o is ignored here, and each call logs the fixed "limit_delete" event.
            4 -> {
                val analytics = (target as LimitsViewModel).analytics
                val event = DefaultAnalyticEvent("limit_delete")
                analytics.service.logger.log(event)
                return
            }

            // On failure the options state is first reset to an empty DataState. The result is
            // then pushed in every case, so observers see the cleared options before the failed
            // result.
            6 -> {
                val result = o as ResultState
                val succeeded = result.isSuccess
                val viewModel = target as SwapOptionsViewModel
                if (!succeeded) {
                    val swapViewModel = viewModel.swapViewModel
                    swapViewModel.optionsState.accept(DataState<OptionsEntity>())
                }
                val swapViewModel = viewModel.swapViewModel
                swapViewModel.resultState.accept(result)
                return
            }

            // A blank or whitespace-only url such as "  " is dropped without emitting an event.
            7 -> {
                val url = o as String
                if (!url.isBlank()) {
                    ((target as ExchangeViewModel).openUrlEvent).accept(OpenUrl(url))
                }
                return
            }

            8 -> {
                val list = o as List<*>
                (target as k7.b_2).accept(list)
                return
            }

            else -> {
                // Every kind other than 1, 2, 4, 6, 7 and 8 lands here and builds the details
                // screen state from an AssetDetails.
                val b = o as AssetDetails
                val q = target as AssetDetailsViewModel
                val s = b.id()
                val s1 = b.symbol()
                val s2 = b.name()
                val s3 = b.tokenAddress()
                val s4 = b.tokenStandard()
                val network = b.network()
                val p = TokenInfo(network, s3, s4)
                // The formatted balance and the symbol fill the resource string's placeholders, in
                // that order.
                val string = q.resources.getString(2131952992)
                val os = arrayOf<Any?>(
                    AmountFormatter.format(b.balance(), 0, 7), b.symbol()
                )
                val s5 = String.format(string, *os)
                val s6 = b.iconUrl()
                val s7 = b.symbol()
                val c = AssetDetailsUiState(s, s1, s2, s7, s5, p, s6)
                q.detailsState.accept(c)
                // The search query is cleared every time new details arrive.
                q.search.query.accept("")
                val b1 = q.memoInput
                // The saved memo is restored only when it is non-null and non-empty, so an empty
                // saved memo leaves the memo input untouched.
                val s8 = (b1.store.savedMemo as k7.b_2).e.get() as String?
                if (s8 != null && s8.length > 0) {
                    b1.memo.accept(s8)
                }
                return
            }
        }
    }

    /**
     * Kinds 10, 11 and 13 have their own branches, and every other kind takes the home refresh
     * branch.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            10 -> {
                val uri = o as String
                val viewModel = target as WalletImportViewModel
                // The wallet is looked up by the view model's stored walletId, and the uri and
                // view model are handed to a WalletLookupMapper.
                val wallet = viewModel.walletRepository.getWallet(viewModel.walletId)
                sn.l_2(wallet).i(WalletLookupMapper(3, viewModel, uri))
            }

            11 -> {
                // The value o is ignored. rxSingle is cold, so the SyncBlock coroutine starts once
                // for each subscription and not when apply returns.
                rxSingle(block = SyncBlock(target as SyncViewModel, null))
            }

            13 -> {
                val request = o as QuoteRequest
                (target as QuoteService).fetch(request)
            }

            else -> {
                // The value o is ignored, and the home view model's refresh observable is wrapped.
                val refreshes = ((target as HomeViewModel).refreshRelay).observable
                vn.n_2(refreshes)
            }
        }
    }
}
