package app.presentation

import app.base3.WalletListItem

/** The add-assets list as a reload starts it (app.assets.rx.PickerReloadHandler): no rows until the assets are read again. */
object TokenListProvider {
    fun create(): List<WalletListItem> = emptyList()
}
