package storage

import app.wallet.sync.FinishBlock
import app.wallet.sync.RemoteBlock
import app.wallet.sync.StoreBlock
import app.wallet.sync.WalletPart
import entity.SyncResult
import kotlin.coroutines.Continuation
import tokens.TokenWallet

/** The token wallet's local write. */
class TokenStoreBlock(part: WalletPart, wallet: TokenWallet, completion: Continuation<*>?) : StoreBlock(part, wallet)

/** The token wallet's remote sync. */
class TokenRemoteBlock(part: WalletPart, wallet: TokenWallet, completion: Continuation<*>?) : RemoteBlock(part, wallet)

/** The end of the token wallet's steps. */
class TokenFinishBlock(part: WalletPart, wallet: TokenWallet, completion: Continuation<*>?) : FinishBlock(part, wallet)

/** A failed token wallet's error as its result. */
class TokenResultMapper(wallet: TokenWallet) : SyncResult.FailureMapper(wallet)

/** A token wallet that is not syncable ends as skipped. */
class TokenSkipMapper(wallet: TokenWallet) : SyncResult.SkipMapper(wallet)
