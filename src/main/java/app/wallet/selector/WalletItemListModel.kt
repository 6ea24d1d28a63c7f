package app.wallet.selector

import app.base.BasePresenter
import me.dmdev.rxpm.command
import quote.SelectionStreams

/**
 * The buy form's country list model: a tapped country (and its state) goes out on [streams], the buy form's
 * choices, then the done signal, before [backCommand] closes the list (app.navigation.ActionDispatcher2 kind 6);
 * a failed load shows [errorTitle] (app.qualatia.QualaTiaUiObserver's error branch); [titleRow] is the list's title row
 * where app.di4.ScreenProvider (screen type 0) gives one.
 */
class WalletItemListModel(val errorTitle: String, val streams: SelectionStreams, val titleRow: exchange.preview.TitleOnly? = null) : BasePresenter() {

    val backCommand = command<Unit>()

    /** [backCommand] under the name ActionDispatcher2 kind 6 fires it by. */
    val repository get() = backCommand
}
