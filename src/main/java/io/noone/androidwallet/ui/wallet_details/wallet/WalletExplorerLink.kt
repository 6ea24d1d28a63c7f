package io.noone.androidwallet.ui.wallet_details.wallet

import app.di2.AppComponent
import app.gateway.AssetDetailsGateway
import blockexplorer.BlockExplorerApi
import explorer.BlockExplorerInteractor
import io.noone.androidwallet.ui.receive.receiveAddressUseCase

/**
 * The explorer links the wallet details' explorer row opens: the backend's links for the wallets' receive addresses, through
 * the first commit's explorer gateway.
 */
fun AppComponent.blockExplorerInteractor(): BlockExplorerInteractor = BlockExplorerInteractor(
    AssetDetailsGateway(retrofitProvider.get().create(BlockExplorerApi::class.java)), receiveAddressUseCase())
