/*
 * Suspend block that asks the syncer's wallet repository to fetch the token page bounded by
 * fromIndex and toIndex for the given address type.
 */
package app.wallet.litecoin

import address.AddressType
import kotlinx.coroutines.CoroutineScope

class SetFirstEmptyIndexesSuspend(
    @JvmField val syncer: LtcSyncByAddressees,
    @JvmField val fromIndex: Int,
    @JvmField val toIndex: Int,
    @JvmField val request: AddressType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        syncer.walletRepository.fetchTokenPage(fromIndex, toIndex, request)
    }
}
