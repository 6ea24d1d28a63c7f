/*
 * Turns an action-button tap into a UI event, but only once both the asset state and the wallet
 * state hold data. Send and receive report an analytics click and carry the wallet id. Trade and
 * stake first select the asset on selectedWalletProvider, then build an event with the internal
 * source.
 */
package app.wallet.details

import state.ViewState as ResultOf
import app.event.UiEvent
import app.portfolio.ui.ActionButtonType
import app.source.StakingSource
import app.source.TradeSource
import app.staking.OpenStakingEvent
import app.trade.OpenTradeEvent
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

suspend fun WalletViewModel.onActionButtonClicked(button: ActionButtonType) {
    val asset = (assetState.value as? ResultOf.Data)?.data ?: return
    val wallet = (walletState.value as? ResultOf.Data)?.data ?: return

    // Analytics params are resolved for every action, not only the tracked ones
    val params = analyticsParamProvider.buildParams(asset)

    // Because this when is used as an expression, it must cover every button type. Each branch
    // yields the event that is passed to events.k.
    events.k(when (button) {
        ActionButtonType.SEND -> {
            analytics.trackSendClick(params)
            UiEvent.SendClicked(wallet.id, null)
        }
        ActionButtonType.RECEIVE -> {
            analytics.trackReceiveClick(params)
            UiEvent.ReceiveClicked(wallet.id)
        }
        // The asset is selected before the event is built, so it is already chosen when the trade
        // event is handled.
        ActionButtonType.TRADE -> {
            selectedWalletProvider.select(asset)
            OpenTradeEvent(TradeSource.INTERNAL)
        }
        ActionButtonType.STAKE -> {
            selectedWalletProvider.select(asset)
            OpenStakingEvent(StakingSource.INTERNAL)
        }
    })
}
