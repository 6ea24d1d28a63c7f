package common

import approval.ApprovalSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256

/**
 * The approve request of [addressFrom] (app.bits.CompositeHandler kind 2): the signing credentials, the active
 * address and the call data of ERC-20 approve(spender, allowance) from [settings].
 */
class ApproveRequestCombiner(
    private val settings: ApprovalSettings,
    private val addressFrom: String
) : BiFunction<Any, Any, Any> {
    override fun apply(credentials: Any, address: Any): Any {
        val call = Function(
            "approve",
            listOf(Address(settings.spender), Uint256(settings.allowance)),
            emptyList()
        )
        return Single.just(Triple(credentials, address, FunctionEncoder.encode(call)))
    }
}
