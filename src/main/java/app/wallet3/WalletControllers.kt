package app.wallet3

import app.di2.AppComponent

/** The wallet maker over the root's wallets and chain gateways (the add-assets screen's confirm). */
fun AppComponent.walletController(): WalletController = WalletController(walletsRepositoryProvider.get(),
    bitcoinGatewayProvider.get(), bitcoinCashGatewayProvider.get(), litecoinGatewayProvider.get(), renleLixGatewayProvider.get(),
    evmGatewayProvider.get(), tronGatewayProvider.get(), rippleGatewayProvider.get(), solanaGatewayProvider.get(),
    tonGatewayProvider.get(), dogeGatewayProvider.get(), cardanoGatewayProvider.get())
