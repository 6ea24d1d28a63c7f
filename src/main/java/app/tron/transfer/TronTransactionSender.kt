package app.tron.transfer

import app.crypto3.TransactionBuilder
import app.crypto3.TriggerSmartContractMessage
import app.crypto3.UncompressedPublicKeyEntry
import app.di4.ByteUtils
import app.encoding2.TransferCallData
import result.EvmResult
import app.evm.EvmResult.EvmFailure
import app.evm.EvmResult.EvmSuccess
import app.transactions2.SendTransactionRequest
import app.transactions2.TronGateway
import app.transfer.TxReceipt
import bits.lowercaseHex
import bits.minimalWorkingSetOptimizations
import java.math.BigDecimal

class TronTransactionSender(val tronGateway: TronGateway) {

  suspend fun sendTransfer(request: SendTransactionRequest): EvmResult<TxReceipt> = try {
    val ref = tronGateway.getLatestBlock()
    val sender = tronGateway.getOwnerAddress()
    val channel = tronGateway.getSigner()

    val senderBytes = minimalWorkingSetOptimizations(sender)
    // Keeps bytes 1 until 21 of the decoded receiver, dropping the leading byte so the call data
    // gets a 20-byte address.
    val receiverBytes = ByteUtils.copyOfRange(1, minimalWorkingSetOptimizations(request.receiveAddress), 21)
    val contractBytes = minimalWorkingSetOptimizations(request.sendWallet.contractAddress)
    // Converts the display amount to base units, e.g. 1.5 with 6 decimals gives 1500000;
    // toBigInteger drops any remaining fraction.
    val rawValue = request.sendAmount.scaleByPowerOfTen(request.sendWallet.decimals).toBigInteger()

    val callData = TriggerSmartContractMessage(
      senderAddress = senderBytes,
      contractAddress = contractBytes,
      calldata = TransferCallData.encodeTransfer(receiverBytes.lowercaseHex(), rawValue).getBytes2()
    )
    val feeLimit = request.fee.toBigInteger()
    // The true flag is used for the smart-contract call; the plain transfer builds with false.
    val builder = TransactionBuilder(true)
    // The request fee becomes the fee limit, truncated to an integer.
    builder.feeLimit = feeLimit
    val refBlockBytes = ref.refBlockBytes()
    val timestamp = ref.timestamp
    builder.setRefBlockBytes(refBlockBytes)
    builder.setRefBlockHash(ref.refBlockHash())
    builder.timestamp = timestamp
    // expiration is 60 seconds after the reference timestamp
    builder.expiration = timestamp + 60000L
    builder.contract = callData
    val txBytes = builder.build()
    // The signer signs the digest of the built bytes, so no builder field may change after build.
    val signature = channel.sign(txBytes.getDigest()).toByteArray()

    val signedTx = UncompressedPublicKeyEntry(
      rawTransaction = txBytes,
      signature = signature
    )

    val receipt = TxReceipt(
      sender,
      request.receiveAddress,
      signedTx.rawTransaction.getDigest().lowercaseHex(),
      request.sendAmount,
      BigDecimal.ZERO,
      signedTx.serialize().lowercaseHex(),
      request.sendWallet,
      null
    )
    val txId = tronGateway.broadcastTransaction(receipt.rawTx)
    // The stored hash is replaced by the id the gateway returns on broadcast.
    EvmSuccess(receipt.withHash(txId))
  } catch (t: Exception) {
    EvmFailure(t)
  }

}
