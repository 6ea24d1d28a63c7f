/*
 * Builds and signs an ERC-20 transfer. It ABI-encodes a transfer(address,uint256) call carrying
 * the receiver and the amount in base units, and wraps it in a legacy or EIP-1559 raw transaction
 * addressed to the token contract. It then signs that transaction and returns an EthereumTxReceipt
 * holding the signed hex. It serves as the zip combiner in TransferRxMapper, so apply receives
 * credentials first and the nonce second.
 */
package evm.transfer

import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import app.transaction3.TxFee
import org.web3j.abi.TypeEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.StaticArray
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Uint
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections

internal class TransferTransactionBuilder private constructor(
    private val source: Any,
    private val privateKey: Any,
) : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
    /**
     * Stores the transfer request as source and the sender address in the privateKey field; apply
     * casts them back.
     */
    constructor(
        paramA: Eth20TransferCriteriaEntity,
        gateway: Eth20CreateTransferTransaction,
        address: String
    ) : this(paramA as Any, address as Any)
    override fun apply(
        credentialsResponse: Any,
        nonceQueryResult: Any
    ): Any {
        // These casts rely on the zip order. A different type in either position throws
        // ClassCastException.
        val credentials = credentialsResponse as Credentials
        val nonce = nonceQueryResult as BigInteger

        val req = source as Eth20TransferCriteriaEntity

        val destinationAddress = req.receiveAddress

        val erc20Token = req.sendWallet

        val decimals = erc20Token.decimals

        val raw = req.sendAmount

        // Converts the amount to base units: 1.5 with 6 decimals becomes 1500000.
        val scaled = raw.scaleByPowerOfTen(decimals)

        // toBigInteger drops digits beyond the token's decimals: 0.1234567 with 6 decimals gives
        // 123456.
        var value: BigInteger = scaled.toBigInteger()

        val params: List<Type<*>> = listOf(Address(destinationAddress), Uint256(value))
        // Produces the signature text transfer(address,uint256) from the params' ABI type names.
        val encodedFunction = buildString {
            append("transfer")
            append('(')
            params.joinTo(this, separator = ",") { type -> type.typeAsString }
            append(')')
        }

        // Function selector: first four bytes of the hashed signature
        val encoded = encodedFunction.toByteArray(Charsets.UTF_8)
        val hash = Hash.sha3(encoded)
        val sha3 = Numeric.toHexString(hash)
        // The hex string starts with 0x, so the first 10 characters are 0x plus 8 hex digits,
        // which is the 4-byte selector.
        val methodId = sha3.substring(0, 10)
        val tokenData = StringBuilder(methodId)

        // Head size in bytes. Each of these two non-array params takes one 32-byte word, so the
        // tail would start at 64.
        val totalByteOffset: Int = params.sumOf { p: Type<*> ->
            if (p is StaticArray<*>) Collections.unmodifiableList<Any>(null).size else { 1 } } * 0x20

        // Static params are written in place; dynamic ones get an offset word and their data goes to the tail
        var dynamicDataOffset: Int = totalByteOffset
        val buffer = StringBuilder()
        for (item in params) {
            val encodedParam: String = TypeEncoder.encode(item)
            // Address and Uint256 are both static, so for this list both are appended in place and
            // the tail buffer stays empty.
            if (item !is DynamicBytes && item !is Utf8String && item !is DynamicArray<*>) {
                tokenData.append(encodedParam)
            } else {
                val offsetBigInt = dynamicDataOffset.toBigInteger()
                Uint(offsetBigInt)
                val offsetBytes: ByteArray =
                    if (offsetBigInt.bitLength() == 256) {
                        // For a 256-bit value, toByteArray adds a leading sign byte, so 32 bytes
                        // are copied starting at index 1.
                        ByteArray(0x20).also { System.arraycopy(offsetBigInt.toByteArray(), 1, it, 0, 0x20) }
                    } else {
                        offsetBigInt.toByteArray()
                    }
                // Left-pads the offset to a 32-byte word, filling with 0xFF for a negative value
                // and with zero otherwise.
                val fillingByte: Byte = if (offsetBigInt.signum() == -1) -1 else 0
                val head = ByteArray(0x20) { fillingByte }
                System.arraycopy(offsetBytes, 0, head, 0x20 - offsetBytes.size, offsetBytes.size)
                val offsetEncoded = Numeric.toHexStringNoPrefix(head)
                tokenData.append(offsetEncoded)
                buffer.append(encodedParam)
                // Half the hex length is the byte count, which moves the offset on for the next
                // dynamic param.
                dynamicDataOffset += (encodedParam.length) shr 1
            }
        }

        // Tail data must follow all head words, so it is appended after the loop.
        tokenData.append(buffer)
        val finalTokenData: String = tokenData.toString()
        val hexData = finalTokenData

        val objReq = req
        val conf = objReq.fee

        val isLegacy = conf is TxFee.Legacy
        val transaction: RawTransaction =
            if (isLegacy) {
                val n = BigInteger(nonce.toString())
                val c = (conf as TxFee.Legacy)
                // The legacy form sends no ether to the token contract; the amount travels only in
                // the call data.
                RawTransaction.createTransaction(n, c.gasPrice,
                    c.gasLimit, erc20Token.contractAddress, hexData)
            } else {
                // A fee that is neither Legacy nor Eip1559 throws NoWhenBranchMatchedException,
                // here and in the two checks below.
                if (conf !is TxFee.Eip1559) throw NoWhenBranchMatchedException()
                val n = BigInteger(nonce.toString())
                val c = conf
                RawTransaction.createTransaction(erc20Token.chainId, n,
                    c.gasLimit, erc20Token.contractAddress,
                    BigInteger.ZERO, hexData, c.priorityFee, c.maxFee)
            }
        // Legacy transactions are signed with the chain id (EIP-155). An EIP-1559 transaction
        // already carries the chain id, so it is signed without it.
        val signedBytes: ByteArray =
            if (isLegacy) TransactionEncoder.signMessage(transaction, erc20Token.chainId, credentials)
            else {
                if (conf !is TxFee.Eip1559) throw NoWhenBranchMatchedException()
                TransactionEncoder.signMessage(transaction, credentials)
            }
        val signedTx = "0x" + bits.HexCodec.encode(signedBytes)
        // The per-gas ceiling: gasPrice for legacy, maxFee for EIP-1559.
        val wt = if (isLegacy) (conf as TxFee.Legacy).gasPrice
            else {
                if (conf !is TxFee.Eip1559) throw NoWhenBranchMatchedException()
                (conf as TxFee.Eip1559).maxFee
            }
        val objSource = req

        val me = privateKey as String

        val tip = BigDecimal.ZERO

        val price = conf.gasPrice

        // toLong keeps only the low 64 bits of the nonce.
        val nonc = nonce.toLong()

        val token = erc20Token.contractAddress

        val dest = objSource.receiveAddress

        val value1 = objSource.sendAmount;

        // The receipt carries the sender taken from the privateKey field, the receiver, the amount
        // before scaling to base units, the signed hex and the call data.
        return EthereumTxReceipt(me, dest, value1, tip, signedTx, erc20Token, price, wt, nonc, "0", hexData, token,null)
    }
}
