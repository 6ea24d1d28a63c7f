package derivationsync

import app.ton2.DerivationWallet
import app.wallet.sync.OneStepBlock
import app.wallet.sync.WalletPart
import kotlin.coroutines.Continuation

/** The derived wallet synced in one step. */
class DerivationSyncBlock(part: WalletPart, wallet: DerivationWallet, completion: Continuation<*>?) : OneStepBlock(part, wallet)
