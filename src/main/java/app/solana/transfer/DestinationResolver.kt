/*
 * Chooses the token account a transfer pays into, given the on-chain lookup for the receiver and
 * mint.
 */
package app.solana.transfer

import app.rpc.request.RequestFactory
import app.transaction4.SessionResult
import app.transaction4.SolanaToken
import app.transfer.result.Optional
import bits.AddressCodec
import crypto.curve.PublicKey2
import io.reactivex.rxjava3.functions.Function as l_2

class DestinationResolver(
    private val ownerAddress: String,
    private val token: SolanaToken
) : l_2<Optional<*>, SessionResult> {

    override fun apply(onChainDestination: Optional<*>): SessionResult {
        // A found account is decoded and returned as SessionSuccess; SessionFailure does not mean
        // an error, it carries a derived account that TokenTransferBuilder must create before
        // paying into it.
        return if (onChainDestination.present) {
            SessionResult.SessionSuccess((PublicKey2(AddressCodec.decode(onChainDestination.value as String))))
        } else {
            val owner = PublicKey2.fromBase58(ownerAddress)
            val txTokenMint = PublicKey2.fromBase58(token.contractAddress)
            // The seeds are the owner, then the token program id, then the mint; reordering them
            // derives a different address.
            val rawSeeds = arrayOf(owner.bytes, RequestFactory.tokenProgramId.bytes, txTokenMint.bytes)
            val seeds = arrayListOf(*rawSeeds)
            SessionResult.SessionFailure(PublicKey2.findProgramAddress(seeds, RequestFactory.associatedTokenProgramId).address)
        }
    }

}
