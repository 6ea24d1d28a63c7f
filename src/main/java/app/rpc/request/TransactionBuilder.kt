/*
 * Builds one Instruction that moves amount from fromPublicKey to toPublicKey, addressed to the key
 * that is decoded once into zeroHash.
 */
package app.rpc.request

import bits.AddressCodec
import bytes.ByteBuffers
import crypto.curve.PublicKey2 as PublicKey
import solana.transaction.AccountMeta
import solana.transaction.Instruction

class TransactionBuilder {

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers, and the key is decoded
         * only once, when the class loads.
         */
        @JvmField val zeroHash = PublicKey(AddressCodec.decode("11111111111111111111111111111111"))

        fun createTransaction(
            fromPublicKey: PublicKey,
            toPublicKey: PublicKey,
            amount: Long
        ): Instruction {
            // Order matters here: the sender's meta comes first with both flags set, and the
            // receiver's comes second with only the second flag set.
            val accountMetas = mutableListOf<AccountMeta>()
            accountMetas.add(
                AccountMeta(
                    fromPublicKey,
                    true,
                    true
                )
            )
            accountMetas.add(
                AccountMeta(
                    toPublicKey,
                    false,
                    true
                )
            )
            // The data is 12 bytes: the 4-byte value 2, then the 8-byte amount, joined in that
            // order.
            val bytes1 = ByteBuffers.allocate(4).putInt(2).array()
            val bytes2 = ByteBuffers.allocate(8).putLong(amount).array()
            return Instruction(zeroHash, accountMetas, bytes1 + bytes2)
        }
    }
}
