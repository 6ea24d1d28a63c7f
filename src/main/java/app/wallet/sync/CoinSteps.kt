package app.wallet.sync

import coins.CoinWallet
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the coin wallet's entry afresh, before the batch's requests run (WalletPart.reset). */
class CoinSetupBlock(private val part: WalletPart, private val wallet: CoinWallet, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = part.reset(wallet)
}

/** The coin wallet's local write. */
class CoinStoreBlock(part: WalletPart, wallet: CoinWallet, completion: Continuation<*>?) : StoreBlock(part, wallet)

/** The end of the coin wallet's steps. */
class CoinFinishBlock(part: WalletPart, wallet: CoinWallet, completion: Continuation<*>?) : FinishBlock(part, wallet)

/** A failed remote sync (SweepCallable) of the coin wallet is kept; its other steps go on. */
class CoinSweepCallback(kind: Int, part: WalletPart, wallet: CoinWallet) : RemoteFailedCallback(part, wallet)

/** A failed coin wallet's error as its result. */
class CoinResultMapper(wallet: CoinWallet) : SyncResult.FailureMapper(wallet)

/** A coin wallet that is not syncable ends as skipped. */
class CoinSkipMapper(wallet: CoinWallet) : SyncResult.SkipMapper(wallet)
