package chains

import app.wallet.sync.FinishBlock
import app.wallet.sync.RemoteBlock
import app.wallet.sync.RemoteFailedCallback
import app.wallet.sync.StakingPart
import app.wallet.sync.SyncedFilter
import app.wallet.sync.SyncedSaver
import app.wallet10.Wallet
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import staking.StakingWallet

/** The staking wallet's local write, kept under its account key too. */
class StakingStoreBlock(private val part: StakingPart, private val wallet: StakingWallet, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        part.storeLocal(wallet)
        part.stakingStore.add(wallet.accountKey, (wallet as Wallet).id)
    }
}

/** The staking wallet's remote sync. */
class StakingRemoteBlock(part: StakingPart, wallet: StakingWallet, completion: Continuation<*>?) : RemoteBlock(part, wallet)

/** The end of the staking wallet's steps. */
class StakingFinishBlock(part: StakingPart, wallet: StakingWallet, completion: Continuation<*>?) : FinishBlock(part, wallet)

/** A failed remote sync of the staking wallet is kept; its other steps go on. */
class StakingRemoteCallback(kind: Int, part: StakingPart, wallet: StakingWallet) : RemoteFailedCallback(part, wallet)

/** A stored staking wallet entry that holds a synced wallet. */
class StakingFilter(part: StakingPart, kind: Int) : SyncedFilter(part)

/** Saves a synced staking wallet. */
class StakingSaver(kind: Int, part: StakingPart, wallet: StakingWallet) : SyncedSaver(part, wallet)

/** A failed staking wallet's error as its result. */
class StakingResultMapper(wallet: StakingWallet) : SyncResult.FailureMapper(wallet)

/** A staking wallet that is not syncable ends as skipped. */
class StakingSkipMapper(wallet: StakingWallet) : SyncResult.SkipMapper(wallet)
