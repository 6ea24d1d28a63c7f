/*
 * Keeps only the wallets in the input list whose assetId equals the one given at construction, in
 * their original order.
 */
package app.asset2

import app.wallet10.Wallet

import io.reactivex.rxjava3.functions.Function as l_2

@Suppress("UNCHECKED_CAST")
class FilterByAssetIdFunction(private val assetId: String) : l_2<Any, Any> {

    override fun apply(t: Any): Any {
        return (t as List<Wallet>).filter { it.assetId == assetId }
    }
}
