/*
 * Routes several unrelated RxJava callbacks through one class, where kind picks the branch and
 * fixes what target and the argument are cast to. accept handles kinds 0, 1 and 4, and every other
 * kind falls into the countdown branch. apply handles kinds 2, 3 and 6 to 9, and every other kind
 * loads a Bitcoin wallet. A mismatch between kind, target and argument type shows up as a
 * ClassCastException at run time.
 */
package app.asset2

import app.analytics.Analytics
import app.assetinfo.AssetInfoMapper
import app.assetinfo.AssetInfoViewModel
import app.asset4.Asset
import app.billing.PurchaseReceipt
import app.btcsend.BtcWalletLoader
import app.common.Loadable
import app.core.ToggleFunction
import app.fees.FeeLevel
import app.messages.TextMessage
import app.wallet10.Wallet
import app.notifications.NotificationsSettingsViewModel
import app.rx3.SendConfirmPm as PleaseWaitViewModel
import app.preferences.NotificationsErrorHandler
import billing.PurchaseVerifier as ReceiptProcessor
import billing.ReceiptAttacher as ReceiptResultMapper
import app.quotes.QuoteRequest
import app.quotes.QuotesViewModel
import app.receive.PaymentAddressesViewModel
import app.rx.RelayExtensions
import app.rxutil.SingleFactory
import app.security.SecurityViewModel
import app.exchange4.AmountSendPresenter as WalletPickerViewModel
import wallet.bitcoin2.TaggedAmount as BtcFee
import io.noone.android.currency.bitcoin.domain.entity.BtcWallet
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.functions.Consumer as e_2
import io.reactivex.rxjava3.functions.Function as l_2
import java.util.concurrent.TimeUnit

class TaskDispatcher(
    private val target: Any,
    private val kind: Int
) : e_2<Any>, l_2<Any, Any> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val viewModel = target as AssetsViewModel
                val data = t as List<*>

                viewModel.items.accept(data)
            }

            1 -> {
                val paymentAddressesVM = target as PaymentAddressesViewModel

                paymentAddressesVM.showMessage.accept(TextMessage(paymentAddressesVM.context.getString(2131952590)))
            }

            4 -> {
                val asset = t as Wallet

                (target as WalletPickerViewModel).selectWallet(asset)
            }

            else -> {
                // Seconds left in the current 30-second period
                val ttl = 30L - (t as Long) % 30L
                val pleaseWaitViewModel = target as PleaseWaitViewModel

                // A refresh fires at each period boundary after the start. For example, t = 60
                // gives ttl 30 and refreshes, t = 0 also gives 30 but is skipped, and t = 65 gives
                // 25.
                if (ttl == 30L && t >= 30L) {
                    pleaseWaitViewModel.refresh()
                }

                pleaseWaitViewModel.secondsLeft.accept(ttl)
            }
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            2 -> {
                val v = (target as SecurityViewModel).isEnabled
                val result = RelayExtensions.takeFirst(v, v)

                // firstOrError turns the first emission into a Single and fails if the stream
                // completes empty.
                result.firstOrError()
            }

            3 -> {
                val viewModel = target as NotificationsSettingsViewModel
                val interactor = viewModel.interactor
                val logAction = viewModel.analytics::logTransactionNotificationsAction

                val source = interactor.repository.observeEnabled().firstOrError()
                // The toggle result is delayed by 300 ms, and onErrorComplete below turns any
                // error in the chain into normal completion.
                val delayed = source.flatMap(ToggleFunction(3, interactor, logAction))
                    .delay(300L, TimeUnit.MILLISECONDS)

                delayed.flatMapCompletable(NotificationsErrorHandler(interactor)).onErrorComplete()
            }

            6 -> {
                val quote = t as QuoteRequest

                QuotesViewModel.loadQuote(target as QuotesViewModel, quote)
            }

            7 -> {
                val selectedAsset = t as Loadable<*>
                // A Loadable whose value is null yields SingleFactory.just(null) instead of a
                // repository load.
                val asset = selectedAsset.value as Asset?

                if (asset != null) {
                    (target as AssetInfoViewModel).repository.load(asset).map(AssetInfoMapper)
                } else {
                    SingleFactory.just(null)
                }
            }

            8 -> {
                // The incoming list is changed in place and returned, so it must be mutable. One
                // custom fee entry is appended on each call.
                val fees = t as MutableList<BtcFee>

                fees.add(BtcFee(1, FeeLevel.CUSTOM))

                fees
            }

            9 -> {
                val receipt = t as PurchaseReceipt
                val processor = target as ReceiptProcessor

                // verify runs as a suspend call inside a coroutine-backed Single, and its result
                // is mapped together with the original receipt.
                rxSingle { processor.verify(receipt) }
                    .map(ReceiptResultMapper(receipt))
            }

            else -> {
                val btcWallet = t as BtcWallet
                val walletLoader = target as BtcWalletLoader

                rxSingle { walletLoader.load(btcWallet) }
            }
        }
    }
}
