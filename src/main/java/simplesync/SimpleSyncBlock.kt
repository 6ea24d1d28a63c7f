package simplesync

import app.wallet.sync.OneStepBlock
import app.wallet.sync.WalletPart
import kotlin.coroutines.Continuation
import simple.SimpleWallet

/** The wallet synced in one step. */
class SimpleSyncBlock(part: WalletPart, wallet: SimpleWallet, completion: Continuation<*>?) : OneStepBlock(part, wallet)
