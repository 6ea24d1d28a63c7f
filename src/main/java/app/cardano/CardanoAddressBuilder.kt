/*
 * Turns an output key chain and a stake key chain into an address string, as an Rx BiFunction.
 */
package app.cardano

import app.di4.ByteUtils
import app.ada.FixedFeeOption as EraFactory
import app.di2.CryptoUtils
import encoding.encodeWithChecksum
import cardano.CardanoExtendedKey
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import cardano.derive

class CardanoAddressBuilder(val eraFactory: EraFactory) :
    BiFunctionStep<CardanoExtendedKey, CardanoExtendedKey, String> {
    override fun apply(
        outChain: CardanoExtendedKey,
        stakeChain: CardanoExtendedKey
    ): String {
        // The payment key is the outChain child at eraFactory.receiveIndex and the stake key is
        // stakeChain child 0; each public key is hashed, and the hashes are joined with the
        // payment hash first.
        val paymentKey: ByteArray = outChain.derive(eraFactory.receiveIndex, false).getPublicKey()
        val stakeKey: ByteArray = stakeChain.derive(0, false).getPublicKey()
        val hashedKey = CryptoUtils.hashKey(paymentKey)
        val hashedStake = CryptoUtils.hashKey(stakeKey)
        val addressData = ByteUtils.concat(hashedKey, hashedStake)
        val addressWithoutType = ByteUtils.concat(byteArrayOf(0x01), addressData)
        // The result is "addr1" followed by the checksummed encoding of a 0x01 byte and then both
        // hashes.
        return "addr1" + encodeWithChecksum("addr", addressWithoutType)
    }
}
