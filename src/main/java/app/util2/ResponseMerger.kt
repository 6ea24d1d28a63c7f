package app.util2

import io.reactivex.rxjava3.functions.BiFunction
import tron.model.AddressGroupDto

/**
 * One step of a 31-multiplier hash over several fields, as NorroNexItem.hashCode chains it; as a
 * BiFunction, the join of two pages of the Bitcoin address history (app.gateway.AddressPageFetcher):
 * the first page's transactions and outputs, then the next page's, and the newer last block.
 */
class ResponseMerger : BiFunction<Any, Any, AddressGroupDto> {
    override fun apply(firstPage: Any, nextPage: Any): AddressGroupDto = AddressGroupDto().apply {
        val first = firstPage as AddressGroupDto
        val next = nextPage as AddressGroupDto
        transactions = first.transactions.orEmpty() + next.transactions.orEmpty()
        utxo = first.utxo.orEmpty() + next.utxo.orEmpty()
        lastblock = next.lastblock ?: first.lastblock
    }

    companion object {
        @JvmStatic
        fun hashString(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
    }
}
