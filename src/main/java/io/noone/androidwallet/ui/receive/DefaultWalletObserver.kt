/*
 * Decides how the receive screen gets its wallet. With no wallet id it launches wallet creation
 * for the current asset, or, when there is no asset either, sets an OpenState with no asset id so
 * the BrareNia dialog opens. With a wallet id it loads that wallet's address and launches
 * FindInitialWalletCoroutine. Any exception is logged and dropped.
 */
package io.noone.androidwallet.ui.receive

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.receive.CreateWalletCoroutine
import app.receive.FindInitialWalletCoroutine
import timber.log.Timber

class DefaultWalletObserver(private val viewModel: ReceiveViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val asset = viewModel.walletId
            if (asset == null) {
                viewModel.asset?.let {
                    // Launched in the view model's scope on the IO dispatcher, so the work follows
                    // the view model's lifetime rather than the caller's.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = CreateWalletCoroutine(viewModel, it))
                } ?: viewModel.mutableState.update {
                    it.copy(brareNiaDialogState = ReceiveState.OpenState(null))
                }
            } else {
                val walletProvider = viewModel.walletProvider
                val walletAddress = walletProvider.loadWalletAddressById(asset)
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = FindInitialWalletCoroutine(viewModel, walletAddress)
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

}
