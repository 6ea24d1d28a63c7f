package app.wallet.details

import androidx.lifecycle.viewModelScope
import state.ViewState
import app.event.UiEvent.UrlOpened as SetTextEvent
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel
import kotlinx.coroutines.launch

fun WalletViewModel.showAssetInExplorer() = viewModelScope.launch {
    val wallet = (walletState.value as? ViewState.Data)?.data ?: return@launch
    dialogVisible.value = true
    // A cached URL is reused; only Error or Empty triggers a new lookup, other states give
    // null.
    val url: String? = when (val state = blockExplorerUrl.value) {
        is ViewState.Data -> state.data
        is ViewState.Error, ViewState.Empty -> loadBlockExplorerUrl(wallet)
        else -> null
    }
    // Loading is cleared on every path, and no event is sent when no URL was found.
    dialogVisible.value = false
    if (url != null) events.value = SetTextEvent(url)
}
