package derivedsync

import app.wallet.sync.OneStepBlock
import app.wallet.sync.WalletPart
import derived.DerivedTokenWallet
import kotlin.coroutines.Continuation

/** The derived token wallet synced in one step. */
class DerivedTokenSyncBlock(part: WalletPart, wallet: DerivedTokenWallet, completion: Continuation<*>?) : OneStepBlock(part, wallet)
