/*
 * Coroutine body that records a new position for the Litecoin wallet's address type through the
 * use case's Litecoin data gateway.
 */
package app.wallet.balance

import address.AddressType
import app.bitcoin.LtcWallet
import app.litecoin.data.LtcDataGateway as FeeRepository
import kotlinx.coroutines.CoroutineScope

class UpdateSortingStep5Coroutine(
    private val useCase: UpdateSortingUseCase,
    private val position: Int,
    private val transaction: LtcWallet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val feeRepository: FeeRepository = useCase.feeRepository
        // Only the wallet's address type reaches the gateway.
        val addressType: AddressType = transaction.addressType
        feeRepository.updateAddressPosition(position, addressType)
    }
}
