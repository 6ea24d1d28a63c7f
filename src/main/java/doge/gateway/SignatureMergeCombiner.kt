package doge.gateway

import brarenix.model.DogeAllResponse
import io.reactivex.rxjava3.functions.BiFunction as b_2
import wallet.doge.AddressHistory
import wallet.doge.DogeTransaction
import java.math.BigInteger

/**
 * RxJava `BiFunction` combining the two halves of the transaction history
 * call. Caches the last block of the first half on the gateway, maps each
 * half via [DogeAddressMapper.buildHistories] and concatenates the results.
 */
internal class SignatureMergeCombiner(
    private val gateway: DogeGateway,
    private val firstList: List<String>,
    private val secondList: List<String>
) : b_2<DogeAllResponse, DogeAllResponse, List<AddressHistory>> {
    /**
     * The first response alone sets the cached value, and the second response's last block is
     * discarded.
     */
    override fun apply(
        firstHalfResponse: DogeAllResponse,
        secondHalfResponse: DogeAllResponse
    ): List<AddressHistory> {
        // The last block is stored in cachedBalance, and this assignment runs before either half
        // is mapped.
        gateway.cachedBalance = BigInteger.valueOf(firstHalfResponse.getLastBlock())
        val firstOut = gateway.dogeAddressMapper.buildHistories(firstHalfResponse, firstList)
        val secondOut = gateway.dogeAddressMapper.buildHistories(
            secondHalfResponse,
            secondList
        )
        // The first half's entries come before the second's, and duplicates are kept.
        return firstOut + secondOut
    }
}
