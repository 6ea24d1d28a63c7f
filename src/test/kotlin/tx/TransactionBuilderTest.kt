/*
 * Builds and signs transactions with TransactionBuilder, funds their inputs on a BtcNode test
 * node, and checks what the node does with them. Every key comes from one fixed seed through
 * key(), so the addresses are the same on each run. One test spends a segwit and a legacy input
 * together and checks the resulting balances. Another signs with a key that does not own the coins
 * and expects the broadcast to fail with an HttpError. The last asks for more than the inputs hold
 * and expects build to throw. Each test takes a fresh builder from builder().
 */
package tx

import app.network.NetworkParams
import bits.AddressCodec
import btcnode.BtcNode
import hdwallet.AddressChain
import hdwallet.Chain
import keys.ECKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import proxy.ProxyServer

class TransactionBuilderTest {
    private val params = object : NetworkParams(0) {
        override fun getScriptVersion() = 128
        override fun getAddressVersion() = 5
        override fun getPubKeyVersion() = 0
        override fun getNetworkName() = "bc"
        override fun getXpubPrefix() = byteArrayOf(4, -120, -78, 30)
        override fun getXprvPrefix() = byteArrayOf(4, -120, -83, -28)
        override fun getYpubPrefix() = byteArrayOf(4, -78, 71, 70)
    }
    private val node = BtcNode(BtcNode.BITCOIN)
    /**
     * Bytes 0 to 31 in order, so the seed never changes between runs.
     */
    private val seed = ByteArray(32) { it.toByte() }

    private fun key(path: String) = ECKey(params, Chain.fromSeed(seed, path))

    private fun builder() = TransactionBuilder(
        BitcoinTxInputSerializer(), BitcoinTxOutputSerializer(0), BitcoinScriptSigProducer(), BitcoinVarIntSerializer(0), params
    )

    @Test
    fun signedSegwitAndLegacyInputsAreAcceptedAndMoveTheCoins() {
        val segwitKey = key("84'/0'/0'/0/0")
        val legacyKey = key("44'/0'/0'/0/0")
        val segwitAddress = node.p2wpkhAddress(segwitKey.chain.hash)
        val legacyAddress = AddressCodec.encode(0, legacyKey.chain.hash)
        val fundSegwit = node.fund(segwitAddress, 60_000)
        val fundLegacy = node.fund(legacyAddress, 50_000)
        val recipient = node.p2wpkhAddress(key("84'/0'/0'/0/1").chain.hash)
        val change = node.p2wpkhAddress(key("84'/0'/0'/1/0").chain.hash)

        val tx = builder().apply {
            // "0014" followed by the 20-byte key hash is the standard pay-to-witness-pubkey-hash
            // script for the output being spent; the legacy input on the next line passes null
            // there instead.
            addInput(bits.HexCodec.decode(fundSegwit), 0, "0014" + bits.HexCodec.encode(segwitKey.chain.hash), 60_000, segwitKey)
            addInput(bits.HexCodec.decode(fundLegacy), 0, null, 50_000, legacyKey)
            addOutput(70_000, recipient)
            setFee(2_000)
            changeAddress = change
        }.build()

        assertEquals(tx.hash, node.broadcast(tx.toRawHex()))
        assertEquals(70_000L, node.balance(recipient))
        // The change is what remains after the payment and the fee: 60,000 + 50,000 − 70,000 −
        // 2,000 = 38,000.
        assertEquals(38_000L, node.balance(change))
        assertEquals(0L, node.balance(segwitAddress) + node.balance(legacyAddress))
    }

    @Test
    fun aTransactionSignedByAnotherKeyIsRejected() {
        val owner = key("84'/0'/0'/0/0")
        val thief = key("84'/0'/0'/0/7")
        val funding = node.fund(node.p2wpkhAddress(owner.chain.hash), 10_000)
        val tx = builder().apply {
            // The output being spent is locked to the owner's key hash, but the input is signed
            // with the thief's key.
            addInput(bits.HexCodec.decode(funding), 0, "0014" + bits.HexCodec.encode(owner.chain.hash), 10_000, thief)
            addOutput(9_000, node.p2wpkhAddress(thief.chain.hash))
            setFee(1_000)
        }.build()
        assertThrows(ProxyServer.HttpError::class.java) { node.broadcast(tx.toRawHex()) }
    }

    @Test
    fun outputsAndFeeBeyondTheInputsAreRefused() {
        val owner = key("84'/0'/0'/0/0")
        val b = builder().apply {
            // No broadcast follows, so this input never needs funding: the amount check happens
            // inside build.
            addInput(ByteArray(32), 0, null, 1_000, owner)
            addOutput(900, node.p2wpkhAddress(owner.chain.hash))
            setFee(200)
        }
        // The outputs plus the fee come to 900 + 200 = 1,100, which exceeds the 1,000 in inputs,
        // so build throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { b.build() }
    }
}
