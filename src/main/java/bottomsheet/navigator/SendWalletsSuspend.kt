package bottomsheet.navigator

import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel
import kotlin.collections.firstOrNull
import app.event.UiEvent

/**
 * Loads all wallets and emits SendClicked for the first one, with no address. Unlike the receive
 * handler, nothing is emitted when there are no wallets.
 */
suspend fun BottomSheetNavigatorViewModel.handleSendWallets() {
    val wallets = getAllWalletsUseCase.collectWallets()
    val firstWallet = wallets.firstOrNull()
    firstWallet?.let {
        events.setValue(
            UiEvent.SendClicked(
                walletId = firstWallet.id,
                address = null
            )
        )
    }
}
