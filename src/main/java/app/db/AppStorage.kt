package app.db

import app.gateway.WalletAssetDetail
import db.AssetInfo

/** Maps the stored Bitcoin assets to the paper-wallet summary's assets (app.gateway.BitcoinWalletRepository.getSummary). */
class AppStorage {
    operator fun invoke(assets: List<AssetInfo>): List<WalletAssetDetail> = assets.map { WalletAssetDetail(storage.AppStorage().toAsset(it)) }
}
