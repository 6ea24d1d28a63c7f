package app.wallet.sync

import app.wallet10.Wallet
import entity.SyncResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import vault.VaultWallet

/** The vault wallet's local write, kept under its descriptor too. */
class VaultStoreBlock(private val part: VaultPart, private val wallet: VaultWallet, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        part.storeLocal(wallet)
        part.vaultStore.add(wallet.descriptor, (wallet as Wallet).id)
    }
}

/** The vault wallet's remote sync. */
class VaultRemoteBlock(part: VaultPart, wallet: VaultWallet, completion: Continuation<*>?) : RemoteBlock(part, wallet)

/** Saves a synced vault wallet. */
class VaultSaver(part: VaultPart, wallet: VaultWallet) : SyncedSaver(part, wallet)

/** A failed vault wallet's error as its result. */
class VaultResultMapper(wallet: VaultWallet) : SyncResult.FailureMapper(wallet)

/** A vault wallet that is not syncable ends as skipped. */
class VaultSkipMapper(wallet: VaultWallet) : SyncResult.SkipMapper(wallet)
