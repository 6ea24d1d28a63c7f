package app.presentation

import app.base3.WalletListItem
import resources.ResourcesRepository

/**
 * The add-assets list's provider (ImportPresenter's addWalletMapper, built by EvmUseCaseProvider with the app's
 * resources); [create] gives the list as a reload starts it (app.assets.rx.PickerReloadHandler): no rows until the
 * assets are read again.
 */
class TokenListProvider(val resourcesRepository: ResourcesRepository) {
    companion object {
        fun create(): List<WalletListItem> = emptyList()
    }
}
