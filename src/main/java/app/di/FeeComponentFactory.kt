package app.di

import app.di2.AppComponent
import app.exchange4.SendFragment
import app.exchange4.SendState
import app.fee.FeeScreenFragment2
import app.fee.FeeScreenPm
import app.fee.StatusLabelFormatter
import app.state.EntryPoint
import io.noone.androidwallet.App

/**
 * Builds the fee screen's component when App's component manager holds none for it yet (kind 1: the send's fee screen,
 * [FeeScreenFragment2]): its model over the one send state of the send screen it was opened over, at the entry point
 * its arguments keep.
 */
class FeeComponentFactory(private val fragment: FeeScreenFragment2, private val kind: Int) : () -> FeeComponentFactory.FeeComponent? {

    /** Hands the fee screen its model (FeeScreenFragment2.onPreCreate, before createPresenter reads it). */
    class FeeComponent(val pm: FeeScreenPm) {
        fun inject(fragment: FeeScreenFragment2) {
            fragment.feePm = pm
        }
    }

    override fun invoke(): FeeComponent? = when (kind) {
        1 -> {
            val send = fragment.parentFragmentManager.findFragmentByTag(SendFragment::class.java.name) as SendFragment
            val entryPoint = EntryPoint.entries[fragment.requireArguments().getInt("args_entry_point_fee_screen")]
            val form = send.sendPm.form
            // The screen's rows start from the fee the send holds (its rows are built once a fee is chosen).
            val pm = App.appComponent.feeScreenModel(entryPoint, form)
            form.selectedFee.value?.value?.let(pm.walletSubject::accept)
            FeeComponent(pm)
        }
        else -> null
    }
}

/** The fee screen's model: the fees of the send in [sendState], estimated by the chains' gateways of the root's graph. */
fun AppComponent.feeScreenModel(entryPoint: EntryPoint, sendState: SendState): FeeScreenPm {
    val liteClient = org.ton.lite.client.LiteClient(app.network.NetworkModule.walletBaseUrl() + "tonlite/")
    val cardano = cardanoGatewayProvider.get()
    return FeeScreenPm(
        entryPoint, sendState, sendFeeEstimator(liteClient), StatusLabelFormatter(resourcesRepository), resourcesRepository,
        walletsRepositoryProvider.get(),
        app.wallet.sync.MultiCoinTransactionFactory(
            app.wallet.sync.BtcFeeCalculator(bitcoinGatewayProvider.get()), doge.fee.DogeFeeCalculator(dogeGatewayProvider.get()),
            app.bitcoincash.fee.BchCalculateFee(bitcoinCashGatewayProvider.get()), app.wallet.ada.CardanoGatewayHolder(cardano.client),
            receiveAddressUseCase(), app.balance2.TransactionService(cardano), app.balance2.AdaSender(cardano), cardano,
            app.errors.LtcFeeCalculator(litecoinGatewayProvider.get()),
        ),
    )
}
