/*
 * Suspend block that ignores its scope and its request field and returns the wallet history loaded
 * by the syncer's wallet repository.
 */
package app.wallet.litecoin

import address.AddressType
import kotlinx.coroutines.CoroutineScope

class GetUnspentOutputsRetrySuspend(
    @JvmField val syncer: LtcSyncByAddressees,
    @JvmField val request: AddressType,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return syncer.walletRepository.loadWalletHistory()
    }
}
