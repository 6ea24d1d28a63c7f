package app.dalnelia

import app.transfer.items.HomeAction
import app.ui.adapters.TransferViewHolder
import app.wallet10.Wallet

/**
 * What the main card list tells its screen about taps on its rows. The main screen
 * (app.mainscreen.MainFragment) implements it; the list hands it to its holders.
 */
interface ItemClickListener {
    /** The detected-assets counter was tapped (ReceiverInvoker, kind 0). */
    fun onDetectedAssetsClick()

    /** The small action card (add wallets) was tapped (app.ui.listitem.ListItemClickListener). */
    fun onAddAssetClick()

    /** A wallet's transfer row was tapped (app.ui.adapters.ItemClickListener). */
    fun onItemClick(wallet: Wallet)

    /** A transfer row was long-pressed (app.ui.adapters.LongClickListener). */
    fun onItemLongClick(holder: TransferViewHolder)

    /** An action card's button was tapped (app.ui.adapters.ProgressViewHolder, through exchange.ClickListener kind 2). */
    fun onAction(action: HomeAction)

    // The balance card's buttons (app.ui.adapters.MainCardViewHolder), under the names MainFragment implements.

    /** Its first button (app.alerts.DialogClickListener, kind 2). */
    fun onSendClick()

    /** Its second button (app.qualatia.DialogClickListener, kind 2). */
    fun onReceiveClick()

    /** Its third button (app.qualatia.RetryClickListener, kind 1). */
    fun onBuyClick()

    /** Its fourth button (app.ui.click.ClickDispatcher, kind 2). */
    fun onSwapClick()

    /** Its fifth button (app.portfolio.ui.PortfolioClickListener, kind 1). */
    fun onHistoryClick()

    /** Its corner button, the notification bell (app.appearance.ClickListener, kind 2). */
    fun onNotificationsClick()

    /** The backup popup, shown first while backup is incomplete, was tapped: its icon (app.ui.adapters.ClickHandler kind 0). */
    fun onActionClick()

    /** The popup's card was tapped (app.qualatia.ActionClickListener calls it by this name): the same as its icon. */
    fun i() = onActionClick()
}
