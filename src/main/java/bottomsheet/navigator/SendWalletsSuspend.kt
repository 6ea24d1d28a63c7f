package bottomsheet.navigator

import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel
import kotlin.collections.firstOrNull
import navigation.NavMessage

/**
 * With no wallets, no Send event is emitted, so the tap only dismisses the sheet.
 */
suspend fun BottomSheetNavigatorViewModel.handleSendWallets() {
    val wallets = getAllWalletsUseCase()
    val firstWallet = wallets.firstOrNull()
    firstWallet?.let {
        navigationEvents.setValue(
            NavMessage.SendClicked(
                wallet = firstWallet.getId(),
                uri = null
            )
        )
    }
}
