package app.cardano

// Body run by CardanoGateway.sus_getCardanoTokens; empty when no ADA address is known.
internal suspend fun CardanoGateway.getCardanoTokens(): List<Any> =
    assetSource.getTokenSuspend().let { tokens ->
        val wallets = utxoSource.sus_update()
        val balances = balanceSource.loadByQuery()
        val currency = fiatCurrencyGateway.currentCurrency()
        val nfts = tokenRepository.fetchTokens("", "ada", "token")
        val addr = fetchAdaAddresses()
        // Without an address every token is dropped, even though all other lookups have already
        // run.
        addr.value?.let { a ->
            tokens.map { token -> walletMappers.buildTokenWallet(token, wallets, currency, balances, nfts, a) }
        } ?: emptyList()
    }
