/*
 * Sends a token transfer as a smart-contract call. The gateway supplies the reference block,
 * sender and key, and the transfer call data targets the wallet's contract address. The
 * transaction also carries a fee limit taken from the request. Signing, building the receipt and
 * broadcasting follow the same order as in TronTokenSender, and any exception is returned as
 * EvmFailure.
 */
package app.tron.transfer

import app.crypto3.TransactionBuilder
import app.crypto3.TriggerSmartContractMessage
import app.crypto3.UncompressedPublicKeyEntry
import app.di4.ByteUtils
import app.encoding2.TransferCallData
import result.EvmResult
import app.transactions2.SendTransactionRequest
import app.transactions2.TronGateway
import app.transfer.TxReceipt
import bits.AddressCodec
import bits.HexCodec
import java.math.BigDecimal

class TronTransactionSender(val tronGateway: TronGateway) {

  suspend fun sendTransfer(request: SendTransactionRequest): EvmResult<TxReceipt> = try {
    val ref = tronGateway.getBlockInfo()
    val sender = tronGateway.getAddress()
    val channel = tronGateway.getEcKey()

    val senderBytes = AddressCodec.decodeChecked(sender)
    // The receiver is sliced between offsets 1 and 21 before it is hex-encoded into the call data,
    // while the owner and contract addresses are passed in their full decoded form.
    val receiverBytes = ByteUtils.copyOfRange(1, AddressCodec.decodeChecked(request.receiveAddress), 21)
    val contractBytes = AddressCodec.decodeChecked(request.sendWallet.contractAddress)
    // Same base-unit scaling as a plain transfer: 2 with 18 decimals gives 2000000000000000000.
    val rawValue = request.sendAmount.scaleByPowerOfTen(request.sendWallet.decimals).toBigInteger()

    val callData = TriggerSmartContractMessage(
      ownerAddress = senderBytes,
      contractAddress = contractBytes,
      input = TransferCallData.TransferEncoder.encodeTransfer(HexCodec.encode(receiverBytes), rawValue).bytes
    )
    // Only this contract-call path sets a fee limit, taken from the request's total fee.
    val feeLimit = request.fee.calculateTotalFee()
    val builder = TransactionBuilder(true)
    builder.feeLimit = feeLimit
    val refBlockBytes = ref.encodeHeight()
    val timestamp = ref.timestamp
    builder.setRefBlockBytes(refBlockBytes)
    builder.setRefBlockHash(ref.encodeBlockId())
    builder.timestamp = timestamp
    // expiration is 60 seconds after the reference timestamp
    builder.expiration = timestamp + 60000L
    builder.contract = callData
    val txBytes = builder.build()
    val signature = channel.sign(txBytes.getDigest()).toByteArray()

    val signedTx = UncompressedPublicKeyEntry(txBytes, signature)

    val receipt = TxReceipt(
      sender,
      request.receiveAddress,
      HexCodec.encode(signedTx.header.getDigest()),
      request.sendAmount,
      BigDecimal.ZERO,
      HexCodec.encode(signedTx.encodeBody()),
      request.sendWallet,
      null
    )
    // Broadcasts the receipt's hex-encoded signed body, then returns the receipt with the
    // gateway's id attached.
    val txId = tronGateway.broadcastTransaction(receipt.rawTx)
    EvmResult.EvmSuccess(TxReceipt.withHash(receipt, txId))
  } catch (t: Exception) {
    EvmResult.EvmFailure(t)
  }

}
