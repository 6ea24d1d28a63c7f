package app.ui.list

import app.model.ItemModel

/**
 * A WalletConnect request dialog's item: [listener] gets the tapped row's model
 * (app.ui.popup.TypeClickListener, kinds other than 0, the only member its caller reads).
 */
class WcRequestDialogItem(val listener: (ItemModel) -> Unit)
