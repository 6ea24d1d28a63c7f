package contractsync

import app.wallet.sync.FinishBlock
import app.wallet.sync.StoreBlock
import app.wallet.sync.WalletPart
import contracts.ContractTokenWallet
import entity.SyncResult
import kotlin.coroutines.Continuation

/** The contract token wallet's local write. */
class ContractStoreBlock(part: WalletPart, wallet: ContractTokenWallet, completion: Continuation<*>?) : StoreBlock(part, wallet)

/** The end of the contract token wallet's steps. */
class ContractFinishBlock(part: WalletPart, wallet: ContractTokenWallet, completion: Continuation<*>?) : FinishBlock(part, wallet)

/** A failed contract token wallet's error as its result. */
class ContractResultMapper(wallet: ContractTokenWallet) : SyncResult.FailureMapper(wallet)

/** A contract token wallet that is not syncable ends as skipped. */
class ContractSkipMapper(wallet: ContractTokenWallet) : SyncResult.SkipMapper(wallet)
