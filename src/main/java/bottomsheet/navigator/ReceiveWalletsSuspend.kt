package bottomsheet.navigator

import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel
import kotlin.collections.firstOrNull
import app.event.UiEvent

/**
 * Loads all wallets and emits ReceiveClicked for the first one. With no wallets the event is still
 * emitted, with a null walletId.
 */
suspend fun BottomSheetNavigatorViewModel.handleReceiveWallets() {
    val wallets = getAllWalletsUseCase.collectWallets()
    val firstWallet = wallets.firstOrNull()
    events.setValue(
        UiEvent.ReceiveClicked(
            walletId = firstWallet?.id
        )
    )
}
