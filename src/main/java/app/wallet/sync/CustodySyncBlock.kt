package app.wallet.sync

import custody.CustodyWallet
import kotlin.coroutines.Continuation

/** The custody wallet synced in one step (WalletPart.syncOne). */
class CustodySyncBlock(part: WalletPart, completion: Continuation<*>?, wallet: CustodyWallet) : OneStepBlock(part, wallet)
