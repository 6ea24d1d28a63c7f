package io.noone.androidwallet.ui.wallet_details.wallet

import app.di2.AppComponent
import blockexplorer.BlockExplorerApi
import explorer.BlockExplorerInteractor
import usecase.GetReceiveAddressUseCase

/** The explorer links the wallet details' explorer row opens: the backend's links for the wallets' receive addresses. */
fun AppComponent.blockExplorerInteractor(): BlockExplorerInteractor = BlockExplorerInteractor(
    retrofitProvider.get().create(BlockExplorerApi::class.java), GetReceiveAddressUseCase(walletsRepositoryProvider.get()))
