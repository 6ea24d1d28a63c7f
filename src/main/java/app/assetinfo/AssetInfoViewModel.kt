package app.assetinfo

import wallets.WalletsRepository

/**
 * The send screen's processor under the name app.asset2.TaskDispatcher (kind 7) reads it by: [repository] loads the
 * wallets of the asset chosen to send.
 */
interface AssetInfoViewModel {
    val repository: WalletsRepository
}
