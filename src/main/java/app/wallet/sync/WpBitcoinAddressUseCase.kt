/*
 * Keeps the LocalStore gateway, and AddressKeyInfo bundles a fetched address, its BigInteger value
 * and the key.
 */
package app.wallet.sync

import app.api3.LocalStore
import app.crypto.ECKey
import wallet.bitcoin2.BtcAddress
import java.math.BigInteger

class WpBitcoinAddressUseCase(val wpBitcoinGateway: LocalStore) {

    class AddressKeyInfo(val address: BtcAddress, val blockHeight: BigInteger, val privateKey: ECKey)
}
