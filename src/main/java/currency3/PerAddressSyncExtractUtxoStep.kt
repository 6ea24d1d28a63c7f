/*
 * Fills the caller's map from encoded address to ECKey for one address type, over both chains the
 * modern gateway returns. Each index yields a child key and the address encoded from the same
 * chain and index, so a later lookup by address finds its key; a repeated address overwrites the
 * earlier entry.
 */
package currency3

import address.AddressType
import app.network.BitcoinParams
import wallet.address.encodeAddress
import wallet.bitcoin2.TxAddressSet
import keychain.Chain
import keys.ECKey

internal class PerAddressSyncExtractUtxoStep(
    private val mapper: PerAddressSyncMapper,
    private val wallet: AddressType,
    private val walletData: TxAddressSet,
    private val utxoMap: HashMap<String, ECKey>,
) {
    suspend operator fun invoke() {
        val walletSeed = mapper.modernBtcGateway.getInputChain(wallet)
        val walletChain = mapper.modernBtcGateway.getOutputChain(wallet)

        // The ranges include the index equal to the list size
        for (i in 0..walletData.inputAddresses.size) {
            utxoMap[encodeAddress(
                walletSeed,
                wallet,
                i
            )] = ECKey(BitcoinParams.INSTANCE, Chain.deriveChild(walletSeed, i))
        }

        // With three known output addresses, this loop writes indices 0 to 3.
        for (i in 0..walletData.outputAddresses.size) {
            utxoMap[encodeAddress(
                walletChain,
                wallet,
                i
            )] = ECKey(BitcoinParams.INSTANCE, Chain.deriveChild(walletChain, i))
        }
    }
}
