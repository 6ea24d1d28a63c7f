/*
 * Derives the owner's token wallet address from the gateway address, the token's master contract
 * and its hex-decoded wallet code. It then asks balanceService for that address's balance.
 */
package app.ton.data

import app.api.ApiException2
import bits.HexCodec
import app.ton2.TonToken
import java.math.BigInteger

internal class FetchTokenBalanceJob(
    private val gateway: TonDataGateway,
    private val token: TonToken,
) {

    suspend fun execute(): BigInteger {
        val walletData = WalletCrypto.jettonWalletHash(
            owner = gateway.getAddress(),
            master = token.contract,
            walletCode = HexCodec.decode(token.walletContractCode)
        )
        // Wraps the derived hash as a workchain 0, bounceable address.
        val tokenAddress = AddressEncoder(0, walletData).encode(bounceable = true, urlSafe = true)
        return try {
            gateway.balanceService.getTokenData(tokenAddress).balance!!
        } catch (exception: Exception) {
            // Only a 503 whose message matches this text, ignoring case, maps to a zero balance.
            // Every other error is rethrown, including the NullPointerException raised when the
            // response has no balance.
            if (exception is ApiException2 &&
                exception.responseCode == 503 &&
                exception.message.equals(
                    other = "Smart contract is not Jetton or NFT",
                    ignoreCase = true,
                )
            ) {
                BigInteger.ZERO
            } else {
                throw exception
            }
        }
    }
}
