package app.solana.transfer

import app.transaction4.SendRequest
import app.transaction4.SessionRepository
import app.transfer.TxReceipt
import logging.Logger
import result.EvmResult

/**
 * The token use case exposes its repository so the continuation can broadcast through it.
 */
class TokenTransferUseCase(val gateway: SessionRepository) {

    /**
     * Sends an SPL token: from the account's token account of the mint to the receiver's one,
     * creating the receiver's associated token account first when it does not exist yet; signed by
     * the account key and broadcast. A refused or failed send is a failure result.
     */
    suspend fun transfer(request: SendRequest): EvmResult<TxReceipt> = try {
        val key = gateway.getPrivateKey()
        val owner = key.publicKey.toBase58()
        val mint = request.sendWallet.contractAddress
        val destination = DestinationResolver(request.receiveAddress, request.sendWallet)
            .apply(gateway.getTokenAccount(request.receiveAddress, mint))
        val source = PublicKeyMapper.apply(gateway.getTokenAccount(owner, mint))
        val receipt = TokenTransferBuilder(request.sendAmount, request.sendWallet, request.receiveAddress)
            .invoke(key.publicKey, key, gateway.getBlockhash(), destination, source)
        TokenBalanceMapper(receipt).apply(tokenTransferContinuation(this, receipt))
    } catch (e: Exception) {
        Logger.e(e)
        EvmResult.EvmFailure(e)
    }

    /** Broadcasts the signed [receipt] (tokenTransferContinuation) and gives the hash the node answers. */
    suspend fun handleReceipt(receipt: TxReceipt): String = tokenTransferContinuation(this, receipt)
}
