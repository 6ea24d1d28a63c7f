package tx

import cylevan.SizedBytes

/**
 * The sighash type a Bitcoin-family signature preimage ends with (the holder of tx.WalletTransactionHelper's
 * sighash calculator, read back by its hashType()).
 */
object AmountPolicy {
    /** SIGHASH_ALL as four little-endian bytes: 01 00 00 00. */
    @JvmField
    val DEFAULT: SizedBytes = SizedBytes(20).apply {
        value = app.cylevan.LittleEndianInt.bytesOf(BitcoinScriptSigProducer.SIGHASH_ALL)
    }
}

/** The fixed fields of the transactions the wallet builds (app.script.ScriptSigBuilder). */
object TransactionDefaults {
    /** nLockTime 0: the transaction may be mined at once. */
    @JvmField
    val LOCK_TIME: SizedBytes = SizedBytes(20).apply { value = ByteArray(4) }
}
