/*
 * Collects the parts of a raw transaction through setters and properties. build() checks each
 * required part and appends them as encoded fields to one shared PrefixedKeyBytes, in a fixed
 * order. The two reference-block values go only through size-checked setters that match the 2 and
 * 8 bytes BlockRef produces. A fee limit is needed only when the constructor flag is on.
 */
package app.crypto3

import java.math.BigInteger

/**
 * Builds the raw transaction. Field order: ref_block_bytes, ref_block_hash,
 * expiration, contract, timestamp and, if enabled, fee_limit.
 */
internal class TransactionBuilder(private val hasFeeLimit: Boolean) {
    companion object {
        val TAG_REF_BLOCK_BYTES = byteArrayOf(10)
        val TAG_REF_BLOCK_HASH = byteArrayOf(34)
        val TAG_EXPIRATION = byteArrayOf(64)
        val TAG_TIMESTAMP = byteArrayOf(112)
        /**
         * This is the only two-byte tag here; its first byte, 0x90, has the varint continuation
         * bit set.
         */
        val TAG_FEE_LIMIT = byteArrayOf(-112, 1)
        val VALUE_264 = BigInteger.valueOf(264L)
        val VALUE_277 = BigInteger.valueOf(277L)

        /** The transfer sizes of TronTxSizes.kt, as the fee update (app.wallet.sync.AmountUpdateCallable) reads them. */
        val TRANSFER_TX_SIZE: BigInteger get() = app.crypto3.TRANSFER_TX_SIZE
        /**
         * These custom getters read the package-level values on each access instead of holding a
         * copy.
         */
        val TRC20_TRANSFER_TX_SIZE: BigInteger get() = app.crypto3.TRC20_TRANSFER_TX_SIZE
    }

    private var refBlockBytes: ByteArray? = null
    private var refBlockHash: ByteArray? = null
    var expiration: Long? = null
    var contract: ProtoMessage? = null
    var timestamp: Long? = null
    var feeLimit: BigInteger? = null

    val transaction = PrefixedKeyBytes()

    /**
     * The five always-required parts are checked before anything is appended; the first unset one
     * throws IllegalStateException.
     */
    fun build(): PrefixedKeyBytes {
        val refBlockBytes = checkNotNull(this.refBlockBytes)
        val refBlockHash = checkNotNull(this.refBlockHash)
        val expiration = checkNotNull(this.expiration)
        val contract = checkNotNull(this.contract)
        val timestamp = checkNotNull(this.timestamp)

        transaction.addItem(LengthDelimitedField(TAG_REF_BLOCK_BYTES, refBlockBytes))
        transaction.addItem(LengthDelimitedField(TAG_REF_BLOCK_HASH, refBlockHash))
        transaction.addItem(VarintField(TAG_EXPIRATION, expiration.toBigInteger()))
        transaction.addItem(contract)
        transaction.addItem(VarintField(TAG_TIMESTAMP, timestamp.toBigInteger()))
        // With the flag off, a set feeLimit is ignored and no fee field is written.
        if (hasFeeLimit) {
            val feeLimit = checkNotNull(this.feeLimit)
            transaction.addItem(VarintField(TAG_FEE_LIMIT, feeLimit))
        }
        return transaction
    }

    fun setRefBlockBytes(bytes: ByteArray) {
        require(bytes.size == 2)
        this.refBlockBytes = bytes
    }

    fun setRefBlockHash(hash: ByteArray) {
        require(hash.size == 8)
        this.refBlockHash = hash
    }
}
