/*
 * Turns a Cardano extended key into a ChainsXpub. The public key bytes followed by the chain code
 * are regrouped into 5-bit words and Bech32-encoded under the "xpub" prefix, and that single
 * string is paired with the asset's toCellBytes() tag.
 */
package app.wallet.balance

import app.asset4.Asset
import bits.Bech32
import bits.BitConverter
import cardano.CardanoExtendedKey
import collections.CollectionUtils
import io.reactivex.rxjava3.functions.Function
import app.wallet10.WalletAddressData.ChainsXpub
import mn.l_2

class XpubAccountMapper(
    private val walletProvider: Asset,
) : l_2<CardanoExtendedKey, ChainsXpub> {
    override fun apply(account: CardanoExtendedKey): ChainsXpub = walletProvider.run {
        val tag = toCellBytes()
        // Key bytes come first, then the chain code, and encoding depends on this order.
        val bytes = account.getPublicKey() + account.chainCode
        val hrp = "xpub"
        // Regroup the 8-bit bytes into 5-bit words for Bech32
        val converted = BitConverter.convertBits(bytes, 0, bytes.size, 8, 5, true)
        val encodeBech32 = Bech32.encode(hrp, converted)
        // The result holds exactly one xpub string.
        val xpubs = CollectionUtils.wrapSingleton(encodeBech32)
        ChainsXpub(tag, xpubs)
    }
}
