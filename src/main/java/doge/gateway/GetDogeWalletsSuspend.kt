package doge.gateway

import wallet.doge.ChainOptions

/**
 * Loads the local wallet rows, the cached DOGE prices, the current fiat
 * currency and the selected asset, and maps each row to a
 * [DogeTransaction].
 */
suspend fun DogeGateway.sus_getDogeWallets(): List<ChainOptions> {
    // Prices are read once, not observed, so the result is a snapshot.
    val wallets = dogeWalletDao.getWalletsOnce()
    val coinStream = coinUsdRateDao.loadCoinPrice("DOGE")
    val fiatCrypto = fiatCryptoGateway.getSelectedFiatCurrency()
    // Each row uses the first cached DOGE price, or null when none is stored.
    val rates = fetchCoinUsdRatesSuspend()
    return wallets.map { w ->
        dogeWalletMapper.toTransaction(w, fiatCrypto, coinStream.firstOrNull(), rates.value)
    }
}
