package bottomsheet.navigator

import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel
import kotlin.collections.firstOrNull
import navigation.NavMessage

/**
 * Receive is always emitted; with no wallets its wallet id is null.
 */
suspend fun BottomSheetNavigatorViewModel.handleReceiveWallets() {
    val wallets = getAllWalletsUseCase()
    val firstWallet = wallets.firstOrNull()
    navigationEvents.setValue(
        NavMessage.ReceiveClicked(
            wallet = firstWallet?.getId()
        )
    )
}
