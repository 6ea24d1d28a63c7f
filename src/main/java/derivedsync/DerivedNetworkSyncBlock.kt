package derivedsync

import app.wallet.sync.OneStepBlock
import app.wallet.sync.WalletPart
import derived.DerivedNetworkWallet
import kotlin.coroutines.Continuation

/** The derived network wallet synced in one step. */
class DerivedNetworkSyncBlock(part: WalletPart, wallet: DerivedNetworkWallet, completion: Continuation<*>?) : OneStepBlock(part, wallet)
