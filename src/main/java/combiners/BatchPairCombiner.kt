package combiners

import app.gateway.BitcoinTransactionGateway
import app.mapper.TransactionGroupMapper
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigInteger
import tron.model.AddressGroupDto

/**
 * Joins the two halves of an address batch (BitcoinTransactionGateway.loadAddressRange): each half's answer is
 * mapped onto its own addresses, in order, and the result pairs all addresses with the chain's last block height
 * (GapLimitChecker counts the empty addresses of the first; DispatchingFunction kind 7 keeps the second).
 */
class BatchPairCombiner(
    val gateway: BitcoinTransactionGateway,
    val firstHalf: List<String>,
    val secondHalf: List<String>,
) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        val firstGroup = first as AddressGroupDto
        val secondGroup = second as AddressGroupDto
        val addresses = TransactionGroupMapper.toAddressGroups(firstGroup, firstHalf)
        addresses.addAll(TransactionGroupMapper.toAddressGroups(secondGroup, secondHalf))
        return Pair(addresses, BigInteger.valueOf(firstGroup.lastblock ?: secondGroup.lastblock ?: 0L))
    }
}
