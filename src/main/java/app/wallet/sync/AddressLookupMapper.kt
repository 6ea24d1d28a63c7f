/*
 * Takes an address and key pair, fetches that address through the use case's gateway, and maps the
 * result into AddressKeyInfo carrying the key.
 */
package app.wallet.sync

import app.crypto.ECKey
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AddressLookupMapper(private val useCase: WpBitcoinAddressUseCase) :
    Function<Pair<String, ECKey>, Single<WpBitcoinAddressUseCase.AddressKeyInfo>> {

    override fun apply(input: Pair<String, ECKey>) =
         useCase.wpBitcoinGateway.fetchAddress(input.first).map(AddressKeyPairMapper(input.second))
}
