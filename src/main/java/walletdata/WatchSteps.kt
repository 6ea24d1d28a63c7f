package walletdata

import app.wallet.sync.RemoteBlock
import app.wallet.sync.StoreBlock
import app.wallet.sync.WalletPart
import app.wallet.sync.WatchWallet
import entity.SyncResult
import kotlin.coroutines.Continuation

/** The watch wallet's local write. */
class WatchStoreBlock(part: WalletPart, wallet: WatchWallet, completion: Continuation<*>?) : StoreBlock(part, wallet)

/** The watch wallet's remote sync. */
class WatchRemoteBlock(part: WalletPart, wallet: WatchWallet, completion: Continuation<*>?) : RemoteBlock(part, wallet)

/** A failed watch wallet's error as its result. */
class WatchResultMapper(wallet: WatchWallet) : SyncResult.FailureMapper(wallet)

/** A watch wallet that is not syncable ends as skipped. */
class WatchSkipMapper(wallet: WatchWallet) : SyncResult.SkipMapper(wallet)
