package app.wallet.details

import androidx.lifecycle.viewModelScope
import app.domain.ResultOf
import app.navigation.SetTextEvent
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel
import kotlinx.coroutines.launch

fun WalletViewModel.showAssetInExplorer() = viewModelScope.launch {
    val wallet = (walletState.value as? ResultOf.Data)?.data ?: return@launch
    isLoading.k(true)
    // A cached URL is reused; only Error or EmptyResult triggers a new lookup, other states give
    // null.
    val url: String? = when (val state = blockExplorerUrlState.value) {
        is ResultOf.Data -> state.data
        is ResultOf.Error, is ResultOf.EmptyResult -> emitBlockExplorerUrl(wallet)
        else -> null
    }
    // Loading is cleared on every path, and no event is sent when no URL was found.
    isLoading.k(false)
    if (url != null) events.k(SetTextEvent(url))
}
