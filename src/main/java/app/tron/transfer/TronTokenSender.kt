package app.tron.transfer

import app.crypto3.TransactionBuilder
import app.crypto3.TransferContractMessage
import app.crypto3.UncompressedPublicKeyEntry
import result.EvmResult
import app.evm.EvmResult.EvmFailure
import app.evm.EvmResult.EvmSuccess
import app.transactions2.TronGateway
import app.transactions2.TronSendRequest
import app.transfer.TxReceipt
import bits.lowercaseHex
import bits.minimalWorkingSetOptimizations
import java.math.BigDecimal

class TronTokenSender(val tronGateway: TronGateway) {

  suspend fun sendTokenTransfer(request: TronSendRequest): EvmResult<TxReceipt> = try {
    val ref = tronGateway.getLatestBlock()
    val sender = tronGateway.getOwnerAddress()
    val channel = tronGateway.getSigner()

    val senderBytes = minimalWorkingSetOptimizations(sender)
    // The receiver bytes are passed whole here, unlike the contract call path, which trims them to
    // 20 bytes.
    val receiverBytes = minimalWorkingSetOptimizations(request.receiveAddress)
    // Scales by the wallet decimals, e.g. 2 with 6 decimals gives 2000000.
    val rawValue = request.sendAmount.scaleByPowerOfTen(request.sendWallet.decimals).toBigInteger()
    val transfer = TransferContractMessage(senderBytes, receiverBytes, rawValue)
    // The false flag builds a plain transfer with no fee limit set.
    val builder = TransactionBuilder(false)
    val refBlockBytes = ref.refBlockBytes()
    val timestamp = ref.timestamp
    builder.setRefBlockBytes(refBlockBytes)
    builder.setRefBlockHash(ref.refBlockHash())
    builder.timestamp = timestamp
    // expiration is 60 seconds after the reference timestamp
    builder.expiration = timestamp + 60000L
    builder.contract = transfer
    val txBytes = builder.build()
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
    // The returned id replaces the locally computed digest in the receipt.
    val txId = tronGateway.broadcastTransaction(receipt.rawTx)
    EvmSuccess(receipt.withHash(txId))
  } catch (t: Exception) {
    EvmFailure(t)
  }

}
