package app.wallet.credentials

import app.asset3.DetectedAssetDao
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDaoContract
import storage.AppStorage
import wallet.api.WalletApi

/**
 * The wallet's assets and credentials as AssetRepositoryProvider builds them: the asset table, its
 * detected balances and the mapper from stored rows to assets.
 */
class WalletRepository(
    val api: WalletApi,
    val coinDao: AssetDao,
    val credentialDao: CoinUsdRateDaoContract,
    val mapper: AppStorage,
    val balanceDao: DetectedAssetDao,
) {
    /** The asset table whose rows WalletActionHandler removes by asset id. */
    val balanceGateway get() = coinDao

    /** The row mapper PipelineStep and LitecoinActionHandler map stored assets with. */
    val entityMapper get() = mapper
    val cacheStore get() = mapper
}
