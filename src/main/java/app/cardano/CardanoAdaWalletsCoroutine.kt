package app.cardano

import app.wallet10.Wallet

// Body run by CardanoGateway.sus_getAdaWallets.
internal suspend fun CardanoGateway.getAdaWallets(): List<Wallet> =
    utxoSource.sus_update().let { wallets ->
        val prices = balanceSource.loadCoinPrice("ADA")
        // Fetched after prices, so every wallet is mapped with the same currency.
        val currency = fiatCurrencyGateway.currentCurrency()
        val addr = fetchAdaAddresses()
        // Only the first price is used; null when the price list is empty.
        wallets.map { walletMappers.toWalletModel(it, currency, prices.firstOrNull(), addr.value) }
    }
