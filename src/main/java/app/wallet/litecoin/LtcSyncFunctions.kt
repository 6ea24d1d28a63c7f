/*
 * Bundles unrelated Rx callbacks into one class: kind picks the body, and target holds the object
 * that body works on. The same instance can act as a Consumer through accept or as a Function
 * through apply. Each branch casts target and value to the types it expects. A kind paired with
 * the wrong target or value therefore fails at run time with a ClassCastException. Several apply
 * branches return a Completable or Single instead of a plain value, so the caller must flatten the
 * result.
 */
package app.wallet.litecoin

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import app.asset4.Asset
import app.asset.db.AssetEntity
import transactions.BaseTransaction2 as BalanceEntity
import app.base.BasePresenter
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.common.Event
import app.common.ScanResult
import app.contacts.Recipient
import app.contacts.ui.ContactsViewModel
import app.dapp.request.SessionRequestViewModel
import app.errors.ErrorHandler
import app.exchange.ui.SendViewModel
import app.fee4.FeeDetails
import app.gateway.TxReceiptProcessor
import app.result.Failure
import app.state.ActionUtils
import app.transaction.TransactionDto
import app.transfer.TxReceipt
import app.transfer.ui.ConfirmViewModel
import app.transfer.ui.FeeViewModel
import app.ui2.ScanViewModel
import app.wallet.assets.AssetsViewModel
import app.wallet.balance.WalletBalanceAggregator
import app.wallet.evm.EvmTokenWallet
import app.transaction3.EvmWallet
import app.ton.send.JettonAddressMapper
import app.ton.send.SendJetton
import app.ton.send.SendJettonStep5
import app.wallet10.Wallet
import session3.WalletKitDelegate
import app.wallet.session.RequestSource
import app.wallet.session.SessionRequestMapper
import app.transactions2.TronWallet
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import java.math.BigDecimal

/**
 * Several small Rx callbacks in one class; [kind] selects which body runs.
 */
class LtcSyncFunctions(@JvmField val target: Any?, @JvmField val kind: Int) :
    Function<Any, Any>, Consumer<Any> {

    /**
     * The no-argument form takes its target from the camera quirk lookup and uses kind 15. No
     * listed case matches 15, so both methods fall through to their else branches.
     */
    constructor() : this(
        DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java),
        15,
    )

    override fun accept(value: Any) {
        when (kind) {
            // Loading is cleared first. A mapping failure is only logged at debug level and not
            // rethrown, so the view is still hidden and dismissed below whether or not the request
            // went out.
            4 -> {
                val viewModel = target as SessionRequestViewModel
                viewModel.loading.accept(false)

                val events = viewModel.sessionEvents
                val tx = viewModel.requestData
                try {
                    val preState = SessionRequestMapper.toSessionRequest(tx)
                    // Wallet Connect requests go to the shared wallet event subject; requests from
                    // any other source go to this view model's own request relay.
                    if (tx.source == RequestSource.Wallet_Connect) {
                        WalletKitDelegate.walletEventSubject.accept(preState)
                    } else {
                        events.requests.accept(preState)
                    }
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                }
                ActionUtils.update(viewModel.isVisible, false)
                BasePresenter.dismiss(viewModel.closeCommand)
            }

            5 -> {
                val result = value as ScanResult?
                val scanResult = (target as ScanViewModel).scanResult
                // A null scan result fails here with a NullPointerException before the state is
                // updated.
                ActionUtils.update(scanResult, result!!)
            }

            7 -> {
                val recipient = value as Recipient
                (target as ContactsViewModel).openRecipient.accept(Event(recipient))
            }

            8 -> {
                val failure = value as Failure
                (target as ErrorHandler).invoke(failure)
            }

            10 -> {
                val error = value as Throwable
                val viewModel = target as FeeViewModel
                viewModel.handleError(viewModel.view, error, false, 2)
            }

            11 -> {
                val viewModel = target as ConfirmViewModel
                viewModel.updateState(viewModel.state, null, true, 6)
            }

            else -> {
                // Only Tron and the two EVM wallet kinds publish an address; any other wallet
                // reaching this branch is accepted and ignored.
                val wallet = value as Wallet
                val viewModel = target as AssetsViewModel
                if (wallet is TronWallet) {
                    ActionUtils.send(viewModel.tronAddress, wallet.address)
                } else if (wallet is EvmWallet || wallet is EvmTokenWallet) {
                    // An EvmWallet gives its address field; otherwise the wallet must be an
                    // EvmTokenWallet, and its getAddress() is used.
                    ActionUtils.send(viewModel.evmAddress, (wallet as? EvmWallet)?.address ?: (wallet as EvmTokenWallet).getAddress())
                }
            }
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            // rxCompletable is cold, so the transactions are saved only when the returned
            // Completable is subscribed, and again on each new subscription.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transactions = value as List<TransactionDto>?
                rxCompletable(block = SaveTransactionsSuspend(target as LtcSyncByAddressees, transactions))
            }

            1 -> {
                val receipt = value as TxReceipt
                rxSingle(block = SendJettonStep5(target as SendJetton, receipt))
                    .map(JettonAddressMapper(receipt))
            }

            2 -> {
                val asset = value as AssetEntity
                val balance = (target as TxReceiptProcessor).coinUsdRateDao.observeCoinPriceById(asset.id)
                // Only the first price emitted is taken; if the stream completes without a price,
                // the Single fails with NoSuchElementException.
                balance.firstOrError()
            }

            // Kotlin's nullable string plus writes null as the text "null", so value "ab" with a
            // null target gives "abnull".
            3 -> (value as String?) + (target as String?)

            6 -> {
                val event = value as Event<*>
                val assetSource = (target as SendViewModel).assetSource
                // An event with null content fails here with a NullPointerException.
                val wallet = event.content!!
                assetSource.observe((wallet as Wallet).assetId)
            }

            9 -> {
                val amount = value as BigDecimal
                val fee = target as BigDecimal
                // The fee is shown with a sign and up to five decimals, the amount trimmed to at
                // most five; the raw BigDecimals are kept beside the strings.
                FeeDetails(fee.formatSigned(false, 5), amount.formatTrimmed(0, 5), fee, amount)
            }

            12 -> {
                val list = value as List<*>
                list.map { (target as WalletBalanceAggregator).mapper.map(it as BalanceEntity) }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val wallets = value as List<Wallet>
                // first throws NoSuchElementException when no wallet has the target asset's id;
                // when several match, the earliest in the list wins.
                wallets.first { it.assetId == (target as Asset).identifier }
            }
        }
    }
}
