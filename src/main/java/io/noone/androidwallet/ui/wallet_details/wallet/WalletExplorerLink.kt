package io.noone.androidwallet.ui.wallet_details.wallet

import app.di2.AppComponent
import app.gateway.AssetDetailsGateway
import app.gateway.ModuleProvider
import blockexplorer.BlockExplorerApi
import dagger.internal.Factory
import explorer.BlockExplorerInteractor
import io.noone.androidwallet.ui.receive.receiveAddressUseCase

/**
 * The explorer links the wallet details' explorer row opens: the backend's links for the wallets' receive addresses, through
 * the first commit's explorer gateway, made by its module provider (app.gateway.ModuleProvider kind 0).
 */
fun AppComponent.blockExplorerInteractor(): BlockExplorerInteractor = BlockExplorerInteractor(
    ModuleProvider(Factory { retrofitProvider.get().create(BlockExplorerApi::class.java) }, 0).get() as AssetDetailsGateway,
    receiveAddressUseCase())
