/*
 * Sends one currency's address list for a user to the wallet address API and reports only success
 * or failure.
 */
package app.gateway

import io.reactivex.rxjava3.core.Completable
import app.api3.RequestFactory
import app.wallet.api.WalletAddressApi
import app.address.mapper.AddressesMapper
import app.model.addresses.UpdateAddressesRequest

class AddressGateway(
    private val addressApi: WalletAddressApi,
    private val addressesMapper: AddressesMapper,
) : RequestFactory {
    override fun create(userID: String, currency: String, addressesList: List<String>): Completable {
        // The reply value is dropped; an error still passes through.
        return Completable.fromSingle(addressApi.updateBtcLikeAddresses(userID, 0, UpdateAddressesRequest(currency, addressesList)))
    }
}
