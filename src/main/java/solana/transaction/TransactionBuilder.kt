/*
 * Builds and signs a transaction in the Solana wire layout. addInstruction collects instructions,
 * their account metas and distinct program ids into message. sign must come next: it merges
 * duplicate accounts, puts the fee payer first, compiles the header, keys, block hash and
 * index-based instructions into messageBytes, then appends one base58 signature per signer.
 * serialize only reads messageBytes and signatures, so before sign it emits just the encoded zero
 * signature count.
 */
package solana.transaction

import app.di4.ByteUtils
import bits.AddressCodec
import crypto.curve.PrivateKey2
import crypto.curve.PublicKey2
import encoding.ShortVec
import engine.EngineHolder
import keyspec.SigningKey
import signing.MessageSigner
import solana.transaction.Message.CompiledInstruction
import java.nio.ByteBuffer

class TransactionBuilder(recentBlockHash: String) {
    /**
     * Fee payer key; if it is still null when sign runs, it is set from the first signer's public
     * key.
     */
    var signer: PublicKey2? = null
    val message = Message(recentBlockHash)
    /**
     * Empty until sign fills it with the compiled message; serialize appends it after the
     * signatures.
     */
    var messageBytes = byteArrayOf()
    /**
     * Base58 strings of the raw signatures in signer order; serialize decodes each one back to
     * bytes.
     */
    val signatures = mutableListOf<String>()

    /**
     * Account metas are appended as given, duplicates included, and sign merges them later;
     * program ids are kept once each as base58 strings, in first-seen order.
     */
    fun addInstruction(instruction: Instruction) {
        message.accounts.list.addAll(instruction.accounts)
        message.instructions.add(instruction)
        val programId: String = instruction.programId.toBase58()
        if (!message.programIds.contains(programId)) {
            message.programIds.add(programId)
        }
    }

    /**
     * Writes a shortvec signature count, each signature's raw bytes, then messageBytes; for
     * example one signature and a 150-byte message give 1 + 64 + 150 = 215 bytes.
     */
    fun serialize(): ByteArray {
        // encoding length of signatures allocate empty bytes array with length of array
        val serializedSigAmount: ByteArray = ShortVec.encodeLength(signatures.size)
        val signaturesSize: Int = serializedSigAmount.size
        val sigEntryLength = 64
        // The buffer is sized exactly, so every decoded signature has to be 64 bytes long for the
        // layout to fill it.
        val length: Int = signatures.size * sigEntryLength + signaturesSize + messageBytes.size
        val out = ByteBuffer.allocate(length)
        out.put(serializedSigAmount)
        for (segment: ByteArray in signatures.map { AddressCodec.decode(it) }) {
            out.put(segment)
        }
        out.put(messageBytes)
        return out.array()
    }

    /**
     * Requires at least one signer and one instruction. Each program id is added as a read-only
     * non-signer account so instructions can refer to their program by index.
     */
    fun sign(signers: List<PrivateKey2>) {
        require(!signers.isEmpty()) { "No signers" }
        if (signer == null) {
            signer = PublicKey2(signers[0].publicKey.encoded)
        }
        message.feePayer = signer!!
        require(message.instructions.size != 0) { "No instructions provided" }
        for (programId: String in message.programIds) {
            val program: PublicKey2 = PublicKey2(AddressCodec.decode(programId))
            val accountMeta = AccountMeta(program, false, false)
            message.accounts.list.add(accountMeta)
        }
        // Merges entries that share a key into one, keeping the first-seen position and OR-ing the
        // flags, so a key that is writable in one instruction and a signer in another becomes a
        // writable signer.
        val accountList = mutableListOf<AccountMeta>()
        val accounts = message.accounts.list
        for (acc: AccountMeta in accounts) {
            val key = acc.publicKey
            val index = accountList.indexOfFirst { a ->
                a.publicKey == key
            }
            if (index > -1) {
                val accountMeta = accountList[index]
                // sigining or writing
                val signer = accountMeta.isSigner || acc.isSigner
                val writer = accountMeta.isWritable || acc.isWritable
                accountList[index] = AccountMeta(
                    key,
                    isSigner = signer, isWritable = writer
                )
            } else {
                accountList.add(acc)
            }
        }
        // Sorting happens before the fee payer is pulled out, so the fee payer ends up at index 0
        // whatever order the comparator gives.
        accountList.sortWith(SortedPairList.comparator)
        var feePayerIndex = accountList.indexOfFirst { a ->
            a.publicKey == message.feePayer
        }
        val allAccounts = mutableListOf<AccountMeta>()
        //move feePayer to front
        if (feePayerIndex != -1) {
            // The fee payer always takes index 0 as signer and writable, whatever flags it had; if
            // no instruction mentions it, it is still added at the front.
            val feePayer = accountList[feePayerIndex].publicKey
            allAccounts.add(
                AccountMeta(
                    feePayer,
                    isSigner = true, isWritable = true
                )
            )
            accountList.removeAt(feePayerIndex)
        } else {
            allAccounts.add(
                AccountMeta(
                    message.feePayer!!,
                    isSigner = true, isWritable = true
                )
            )
        }
        allAccounts.addAll(accountList)
        // compiling account numbers
        val serializedAccountAmount: ByteArray = ShortVec.encodeLength(allAccounts.size)
        // compiling instructions
        val compiledInstructions = mutableListOf<CompiledInstruction>()
        // Each instruction becomes a program index, a shortvec account count, one byte per account
        // indexing into allAccounts, a shortvec data length and the data bytes; byte indices limit
        // the usable account count to 256.
        for (instruction: Instruction in message.instructions) {
            val accountsLen = instruction.accounts.size
            val accountIndices = ByteArray(accountsLen)
            for (i: Int in 0 until accountsLen) {
                val account: AccountMeta = instruction.accounts[i]
                val publicKey = account.publicKey
                val index = allAccounts.indexOfFirst { a ->
                    a.publicKey == publicKey
                }
                // toByte keeps the low eight bits, so index 200 is stored as -56, whose unsigned
                // byte value is 200.
                accountIndices[i] = index.toByte()
            }
            // byte of program index in accounts array
            val programIdIndex = allAccounts.indexOfFirst { a ->
                a.publicKey == instruction.programId
            }.toByte()
            val accountsLength = ShortVec.encodeLength(accountsLen)
            val dataLength = ShortVec.encodeLength(instruction.data.size)
            val data = instruction.data
            val serializedInstruction = CompiledInstruction()
            serializedInstruction.programIdIndex = programIdIndex
            serializedInstruction.accountsLength = accountsLength
            serializedInstruction.accountIndices = accountIndices
            serializedInstruction.dataLength = dataLength
            serializedInstruction.data = data
            compiledInstructions.add(serializedInstruction)
        }
        // calculate instructions length
        var instructionsLength = 0
        // For example, an instruction with 2 accounts and 12 data bytes counts 1 + 1 + 2 + 1 + 12
        // = 17 bytes, since shortvec lengths below 128 take one byte.
        for (serializedInstruction: CompiledInstruction in compiledInstructions) {
            instructionsLength += 1 // byte of program index
            instructionsLength += serializedInstruction.accountsLength.size // amount of accounts in instruction
            instructionsLength += serializedInstruction.accountIndices.size // bytes of accounts
            instructionsLength += serializedInstruction.dataLength.size // amount of data.size
            instructionsLength += serializedInstruction.data.size // data bytes
        }
        val serializedInstructionAmount: ByteArray = ShortVec.encodeLength(compiledInstructions.size)
        // Each key takes 32 bytes; with 3 accounts and the 17-byte instruction above, the message
        // totals 3 + 96 + 1 + 32 + 1 + 17 = 150 bytes.
        val pubKeySegmentLength = allAccounts.size * 32

        // Header size 3 bytes
        // account public keys 32 bytes each
        // serializedAccountAmount.size bytes to define accounts size
        // recent block hash 32 bytes
        // serializedInstructionAmount.size bytes to define instruction length
        // instructions bytes size
        val messageDataLength = (3 +
                pubKeySegmentLength +
                serializedAccountAmount.size +
                32 +
                serializedInstructionAmount.size +
                instructionsLength)

        // Writable signers count only as required signatures; read-only signers count as required
        // and read-only signed; read-only non-signers count as read-only unsigned; writable
        // non-signers count in none. For example, a fee payer, a writable recipient and a program
        // give 1, 0, 1.
        var numRequiredSignatures: Byte = 0
        var numReadonlySignedAccounts: Byte = 0
        var numReadonlyUnsignedAccounts: Byte = 0

        for (accountMeta: AccountMeta in allAccounts) {
            val signer: Boolean = accountMeta.isSigner
            val writer: Boolean = accountMeta.isWritable
            if (signer && writer) {
                numRequiredSignatures++
            } else if (signer) {
                numRequiredSignatures++
                numReadonlySignedAccounts++
            } else if (!writer) {
                numReadonlyUnsignedAccounts++
            }
        }
        val pubkeys: ByteBuffer = ByteBuffer.allocate(pubKeySegmentLength)
        for (i: AccountMeta in allAccounts) {
            // Each key's bytes need to be 32 long to fill the segment sized above.
            pubkeys.put(i.publicKey.bytes)
        }
        val out = ByteBuffer.allocate(messageDataLength)
        out.put(
            byteArrayOf(
                numRequiredSignatures,
                numReadonlySignedAccounts,
                numReadonlyUnsignedAccounts
            )
        )
        out.put(serializedAccountAmount)
        out.put(pubkeys.array())
        // The block hash string is base58-decoded and needs to yield 32 bytes to match the size
        // reserved for it.
        out.put(AddressCodec.decode(message.recentBlockHash))
        out.put(serializedInstructionAmount)
        // serialize instructions one by one
        for (instruction: CompiledInstruction in compiledInstructions) {
            out.put(instruction.programIdIndex)
            out.put(instruction.accountsLength)
            out.put(instruction.accountIndices)
            out.put(instruction.dataLength)
            out.put(instruction.data)
        }
        val serializedMessage: ByteArray = out.array()
        // Kept so that serialize emits exactly the bytes that were signed.
        messageBytes = serializedMessage
        // Signatures are appended in the order of signers, and serialize writes them in that order
        // ahead of the message.
        for (keys: PrivateKey2 in signers) {
            val x: ByteArray = keys.privateKey.encoded
            // secret key bytes followed by the public key bytes
            val result: ByteArray = ByteUtils.concat(x, keys.publicKey.encoded)
            val converted = SigningKey(result)
            val m = MessageSigner()
            EngineHolder.current.get()
            // Resetting before the write makes each signature cover only messageBytes.
            m.reset()
            m.write(messageBytes, 0, messageBytes.size)
            val signature: ByteArray = m.sign(converted)
            signatures.add(AddressCodec.encode(signature))
        }
    }
}
