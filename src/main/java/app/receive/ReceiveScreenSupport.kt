package app.receive

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsParams
import app.analytics.ReceiveAnalytics
import app.analytics.ReceiveCryptoTracker
import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import app.wallet10.Wallet
import app.wallet3.WalletController
import common.Optional
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.receive.ObserveViewModelStateCollector
import io.noone.androidwallet.ui.receive.ReceiveAdapter
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.coroutineScope
import ui.fragment.Message

/** Shows the model's rows (and the asset choice when asked) until the screen's scope ends. */
suspend fun ReceiveFragment.observeViewModelState(adapter: ReceiveAdapter) = coroutineScope {
    ObserveViewModelStateCollector(this@observeViewModelState, adapter).invoke(this)
}

/** The stored state of [wallet] (its balance kept up to date), empty once it is gone. */
fun WalletController.walletBalanceFlow(wallet: Wallet): Flowable<Optional<Wallet>> =
    App.appComponent.walletsRepositoryProvider.get().observeWallet(wallet).toFlowable(BackpressureStrategy.LATEST)

/** An asset was chosen to receive: the first commit's ReceiveCryptoTracker sends "receive_choose_crypto" with the asset and chain. */
fun ReceiveAnalytics.logOnChooseCrypto(params: AnalyticsParams) = ReceiveCryptoTracker(analytics).logChooseCrypto(params)

/** The address was copied (event "receive_copy_address" with the asset and chain). */
fun ReceiveAnalytics.logOnCopyAddress(params: AnalyticsParams) = track("receive_copy_address", params)

private fun ReceiveAnalytics.track(event: String, params: AnalyticsParams) =
    analytics.analytics.trackEvent(DefaultAnalyticEvent(event, mapOf("asset" to params.asset, "chain" to params.chain)))

/** [address] copied, logged and confirmed, the steps of the address card's tap (ReceiveCopyClickListener). */
fun ReceiveFragment.copyAddress(address: String) {
    app.media.copyToClipboard(requireContext(), address)
    val viewModel = requireViewModel()
    viewModel.logAnalytics(viewModel.receiveAnalytics::logOnCopyAddress)
    viewModel.events.setValue(UiEvent.TextEntered(viewModel.resourcesRepository.getString(2131952386)))
}

/** The screen's back button: closes the screen. */
class ReceiveBackClickListener(private val fragment: ReceiveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireViewModel().events.setValue(UiEvent.Back)
    }
}

/**
 * The screen's own messages: a text to share opens the system's share sheet, a confirmation
 * (address copied) shows as a toast. Others go on to the activity.
 */
fun ReceiveFragment.handleReceiveMessage(message: Message): Boolean = when (message) {
    is UiEvent.TextInput -> {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.text)
        startActivity(Intent.createChooser(send, null))
        true
    }
    is app.event.ReceiveEvent.Copy -> {
        copyAddress(message.address)
        true
    }
    is UiEvent.TextEntered -> {
        Toast.makeText(requireContext(), message.text, Toast.LENGTH_SHORT).show()
        true
    }
    else -> false
}
