package app.ton.data

import Ls.a_2
import app.api.ApiException2
import app.di2.CryptoUtils
import app.ton2.TonToken
import java.math.BigInteger
import yt.e_2

internal class FetchTokenBalanceJob(
    private val gateway: TonDataGateway,
    private val token: TonToken,
) {

    suspend fun execute(): BigInteger {
        // The jetton wallet address is derived locally from owner, minter and wallet code, with no
        // network lookup.
        val walletAddress = e_2.i(
            gateway.getAddress()
        )
        val tokenContract = e_2.i(
            token.contract
        )
        val walletData = a_2(
            owner = walletAddress,
            jettonMinter = tokenContract,
            walletCode = CryptoUtils.decodeToBytes(token.walletContractCode)
        ).b().f(3)
        // Wraps the derived hash as a workchain 0, bounceable, mainnet address.
        val tokenAddress = e_2.b(
            value = e_2(
                workchain = 0,
                hashPart = walletData,
            ),
            bounce = true,
            testOnly = false,
        )
        return try {
            gateway.balanceService.getTokenData(tokenAddress).balance!!
        } catch (exception: Exception) {
            // A 503 with this exact message, case ignored, means no jetton wallet exists yet, so
            // the balance is zero; any other failure propagates.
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
