/*
 * Turns a send request into a signed, broadcast transfer. The gateway supplies the reference
 * block, the sender address and the signing key. A transfer-contract message is wrapped in a
 * transaction tied to that block, and its digest is signed. The encoded signed body is then
 * broadcast through the same gateway, and any exception along the way is returned as EvmFailure
 * instead of being thrown.
 */
package app.tron.transfer

import app.crypto3.TransactionBuilder
import app.crypto3.TransferContractMessage
import app.crypto3.UncompressedPublicKeyEntry
import result.EvmResult
import app.transactions2.TronGateway
import app.transactions2.TronSendRequest
import app.transfer.TxReceipt
import bits.AddressCodec
import bits.HexCodec
import java.math.BigDecimal

class TronTokenSender(val tronGateway: TronGateway) {

  suspend fun sendTokenTransfer(request: TronSendRequest): EvmResult<TxReceipt> = try {
    val ref = tronGateway.getBlockInfo()
    val sender = tronGateway.getAddress()
    val channel = tronGateway.getEcKey()

    val senderBytes = AddressCodec.decodeChecked(sender)
    val receiverBytes = AddressCodec.decodeChecked(request.receiveAddress)
    // Converts the entered amount to base units: 1.5 with 6 decimals becomes 1500000, and
    // toBigInteger drops any digits beyond the decimals.
    val rawValue = request.sendAmount.scaleByPowerOfTen(request.sendWallet.decimals).toBigInteger()
    val transfer = TransferContractMessage(senderBytes, receiverBytes, rawValue)
    val builder = TransactionBuilder(false)
    val refBlockBytes = ref.encodeHeight()
    val timestamp = ref.timestamp
    builder.setRefBlockBytes(refBlockBytes)
    builder.setRefBlockHash(ref.encodeBlockId())
    builder.timestamp = timestamp
    // expiration is 60 seconds after the reference timestamp
    builder.expiration = timestamp + 60000L
    builder.contract = transfer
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
    // The receipt is built before broadcasting because its rawTx is what gets sent; withHash then
    // attaches the id the gateway returns.
    val txId = tronGateway.broadcastTransaction(receipt.rawTx)
    EvmResult.EvmSuccess(TxReceipt.withHash(receipt, txId))
  } catch (t: Exception) {
    EvmResult.EvmFailure(t)
  }

}
