/*
 * Pairs a fetched address and its BigInteger value with the private key it was looked up for,
 * building one AddressKeyInfo.
 */
package app.wallet.sync

import app.crypto.ECKey
import io.reactivex.rxjava3.functions.Function
import wallet.bitcoin2.BtcAddress
import java.math.BigInteger

class AddressKeyPairMapper(private val privateKey: ECKey) :
    Function<Pair<BtcAddress, BigInteger>, WpBitcoinAddressUseCase.AddressKeyInfo> {

    override fun apply(result: Pair<BtcAddress, BigInteger>) =
        WpBitcoinAddressUseCase.AddressKeyInfo(result.first, result.second, privateKey)
}
