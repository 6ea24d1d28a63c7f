package app.wallet.litecoin

import address.AddressType
import app.wallet2.WalletRepository
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The address-by-address sync's gateway under the names its steps read, and the suspend functions whose
// bodies are the first commit's GetUnspentOutputsSuspend, GetUnspentOutputsRetrySuspend and SetFirstEmptyIndexesSuspend.

val LtcSyncByAddressees.walletRepository: WalletRepository get() = ltcGateway

val LtcSyncByAddressees.feeRepository: WalletRepository get() = ltcGateway

suspend fun getUnspentOutputs(syncer: LtcSyncByAddressees, addressType: AddressType): Chain =
    withContext(Dispatchers.IO) { GetUnspentOutputsSuspend(syncer, addressType).invoke(this) as Chain }

suspend fun getUnspentOutputsRetry(syncer: LtcSyncByAddressees, addressType: AddressType): Chain =
    withContext(Dispatchers.IO) { GetUnspentOutputsRetrySuspend(syncer, addressType).invoke(this) as Chain }

suspend fun setFirstEmptyIndexes(syncer: LtcSyncByAddressees, inIndex: Int, outIndex: Int, addressType: AddressType) =
    withContext(Dispatchers.IO) { SetFirstEmptyIndexesSuspend(syncer, inIndex, outIndex, addressType).invoke(this) }

/** The receive chain that a full address resync pages from (LitecoinClassResolver kind 0). */
suspend fun LtcSyncByAddressees.getAllAddressesCoroutine(addressType: AddressType): Chain = ltcGateway.getInChain()

/** The change chain that a full address resync pages from (LitecoinClassResolver kind 0). */
suspend fun LtcSyncByAddressees.getAllAddressesAltCoroutine(addressType: AddressType): Chain = ltcGateway.getOutChain()
