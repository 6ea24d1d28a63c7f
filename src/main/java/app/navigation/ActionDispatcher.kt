/*
 * Picks one of several unrelated actions by caseIndex and applies it to the incoming value,
 * casting target and value to the types that action needs. Branches 0 and 2 to 5 act for their
 * side effects on a bottom navigation fragment, fee presenter, exchange screen, WalletConnect
 * presenter or QR scanner, and return Unit. Branch 1 returns mapped alert rows. Any other index
 * wraps an Observable in an ObservableAction for the market presenter. Each call is independent
 * and keeps no state between calls.
 */
package app.navigation

import app.actions.ActionUtils
import app.alerts.settings.AlertSettingsPriceWithImageRvModel
import app.alerts2.Fee
import app.alerts2.PriceAlertAssetEntity
import app.base.disposeAll
import androidx.core.content.ContextCompat
import app.exchange3.ButtonUiState
import app.exchangedetails.presentation.ExchangeDetailsFragment
import app.fee.DetailsPresenter
import app.feedetails.FeeDetailsContract
import app.logging.Logger2
import logging.Logger
import zg.MarketPresenter
import app.media.hide
import app.media.show
import app.rx.actions.ObservableAction
import app.rx.functions.Functions
import app.ui2.CameraTaskRunnable
import app.ui2.QrScanFragment
import app.wallet8.CameraManager
import app.walletconnect2.WalletConnectPresenter
import com.reown.walletkit.client.Wallet
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel
import io.reactivex.rxjava3.core.Observable as o_2
import session3.WalletKitDelegate

/** Runs the action selected by [caseIndex] against [target]. */
class ActionDispatcher(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The when is an expression, so each branch's last value is the result; side-effect branches
     * end with Unit explicitly. Any index outside 0 to 5, negatives included, falls to the else
     * branch.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // If getSheetMenuItem returns null, the safe call skips the assignment and nothing
            // changes.
            val visible = value as Boolean
            (target as BottomNavFragment).getSheetMenuItem()?.isVisible = visible
            Unit
        }

        1 -> {
            // sortedWith returns a new list, so row order follows the PriceAlertAssetFilter
            // comparator and the input list is left as it was.
            val alerts = (value as List<PriceAlertAssetEntity>)
                .sortedWith(AlertsListViewModel.AlertOrder.PriceAlertAssetFilter())
            val mapper = (target as AlertsListViewModel).priceAlertItemRvModelMapper
            alerts.map { from ->
                val item = from.item
                val name = item.name
                // The price text is built from the alert's target price, using the currency code
                // and precision of that alert's own item.
                val price = mapper.formatPrice(from.targetPrice, item.currency.code, item.precision)
                AlertSettingsPriceWithImageRvModel(from.image, name, price)
            }
        }

        2 -> {
            val fee = value as Fee
            val presenter = target as DetailsPresenter
            val transactionFeeMapper = presenter.transactionFeeMapper
            // The event type depends on the position of the current gas modifier.
            val event = when (presenter.viewModel.ordinal) {
                0 -> FeeDetailsContract.FeeEvent.FeeUpdate(fee)
                1 -> FeeDetailsContract.FeeEvent.FeeCustom(fee)
                else -> throw NoWhenBranchMatchedException()
            }
            ActionUtils.dispatch(transactionFeeMapper, event)
            Unit
        }

        // Each state toggles the button against the footer card, so exactly one of them is shown;
        // binding must be non-null here, or the !! throws.
        3 -> when (value as ButtonUiState) {
            is ButtonUiState.ExchangeLoading -> (target as ExchangeDetailsFragment<*, *>).binding!!.run {
                btnExchange.show()
                footerCard.root.hide()
                btnExchange.isEnabled = true
                btnExchange.isClickable = true
            }

            is ButtonUiState.ExchangeUnavailable -> (target as ExchangeDetailsFragment<*, *>).binding!!.run {
                // The unavailable state swaps the button for the footer card and leaves the hidden
                // button enabled but not clickable.
                btnExchange.hide()
                footerCard.root.show()
                btnExchange.isEnabled = true
                btnExchange.isClickable = false
            }

            is ButtonUiState.ExchangeReady -> (target as ExchangeDetailsFragment<*, *>).binding!!.run {
                btnExchange.show()
                footerCard.root.hide()
                btnExchange.isEnabled = false
                btnExchange.isClickable = false
            }
        }

        4 -> {
            val error = value as Wallet.Model.Error
            (target as WalletConnectPresenter).run {
                // Loading is cleared and subscriptions are disposed before the error is logged.
                // Clearing the pending proposal is wrapped so a failure there is only logged at
                // debug level and does not escape the handler.
                loadingRelay.accept(false)
                disposeAll(disposables)
                Logger.e(error.throwable)
                try {
                    WalletKitDelegate.pendingProposal = null
                } catch (e: Exception) {
                    Logger2.d(e)
                }
            }
            Unit
        }

        5 -> {
            (target as QrScanFragment).run {
                // The previous camera future is dropped and all bound camera use cases are
                // released before a new camera request is made.
                cameraFuture = null
                cameraManager?.unbindAll()
                val detector = barcodeFrameDetector
                val viewPort = binding!!.viewPort
                // The detector takes the viewport's current size and QR frame before the camera
                // starts, so detection uses the overlay's geometry; a viewport not yet laid out
                // gives zero sizes.
                detector.frameHeight = viewPort.height
                detector.frameWidth = viewPort.width
                detector.qrFrame = viewPort.qrFrame
                // The new request is stored in cameraRequest, and its listener runs on the main
                // thread executor, so CameraTaskRunnable's work happens on the UI thread.
                val request = CameraManager.getInstance(requireContext())
                cameraRequest = request
                request.addListener(
                    CameraTaskRunnable(this, 0),
                    ContextCompat.getMainExecutor(requireContext())
                )
            }
            Unit
        }

        else -> ObservableAction(
            value as o_2<Any>,
            MarketPresenter.SearchClickConsumer(target as MarketPresenter),
            Functions.identityMapper
        )
    }
}
