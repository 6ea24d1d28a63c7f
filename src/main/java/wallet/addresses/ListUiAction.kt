/*
 * Turns a list emission into a submitList call, casting it without a check to List<ModelBundle>
 * for the wallet adapter.
 */
package wallet.addresses

import wallet.addresses.WalletListAdapter as BitcoinCashDataGateway

internal class ListUiAction(private val recyclerListAdapter: BitcoinCashDataGateway):
    (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        recyclerListAdapter.submitList(p1 as List<ModelBundle>)
    }
}
