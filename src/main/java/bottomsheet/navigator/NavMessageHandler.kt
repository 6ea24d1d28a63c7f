package bottomsheet.navigator

import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import app.event.UiEvent
import kotlinx.coroutines.launch
import ui.fragment.Message as NavMessage

/**
 * A tap on a row of the bottom-sheet navigator: closes the sheet and hands the row's message on
 * through the sheet's view model (Receive and Send first look up the wallet to use).
 */
class NavMessageHandler(private val screen: BottomSheetNavigatorScreen) : (NavMessage) -> Unit {

    override fun invoke(action: NavMessage) {
                // The dismiss listener runs before the sheet fragment is removed, so it is
                // notified even when no fragment with that tag exists.
                screen.dismissListener?.onDismiss()
                screen.childFragmentManager.findFragmentByTag("BottomSheetNavigatorScreen")?.let { fragment ->
                    screen.childFragmentManager.commit(allowStateLoss = true) {
                        remove(fragment)
                    }
                }
                val model = screen.requireViewModel()
                // Receive and Send first look up wallets in the view model scope; every other
                // message is emitted as is.
                when (action) {
                    is UiEvent.ReceiveClicked -> model.viewModelScope.launch {
                        model.handleReceiveWallets()
                    }
                    is UiEvent.SendClicked -> model.viewModelScope.launch {
                        model.handleSendWallets()
                    }
                    else -> model.events.setValue(action)
                }
    }
}
