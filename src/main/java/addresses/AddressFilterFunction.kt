/*
 * Filters one chain of an HD wallet's addresses by a search string and turns the matches into a
 * list result; the presenter's combineLatest calls it each time the address list, chosen chain or
 * search text changes. As a side effect it publishes the full chain-to-addresses map back to the
 * presenter.
 */
package addresses

import addressitems.AddressItem
import addresslist.AddressListResult
import addressmodel.AddressChain
import addressmodel.Addresses
import addressmodel.ChainAddresses
import io.reactivex.rxjava3.functions.Function3
import app.wallet10.AddressType
import app.wallet10.Wallet

class AddressFilterFunction(
    private val addressMode: Wallet,
    private val presenter: AddressesListPresenter
) : Function3<Addresses, AddressChain, String, AddressListResult>
{
    override fun apply(
        addresses: Addresses,
        chain: AddressChain,
        searchString: String
    ): AddressListResult {
        return when (addressMode.derivation) {
            AddressType.HD -> {
                // Only HD wallets (address branches) are handled; any other address type throws
                // IllegalStateException.
                val addressesByChain = (addresses as ChainAddresses).also {
                    // Runs on every apply, so addressesByChainRelay always holds the latest map;
                    // the presenter's addressesLoader skips taps until this has happened once.
                    presenter.addressesByChainRelay.accept(it)
                }.addresses[chain!!] ?: throw IllegalArgumentException("this chain is not exist")
                // The match is a case-insensitive substring test, so "ab" matches "xABc" and an
                // empty search string keeps every address.
                val addressesToShow = addressesByChain.filter { it.contains(searchString, ignoreCase = true) }
                val addressesViewModels = addressesToShow.map { AddressItem(it) }
                // Empty still carries the chain, so the screen can tell "no matches" apart from a
                // list of items.
                if (addressesViewModels.isEmpty()) {
                    AddressListResult.Empty(chain)
                } else {
                    AddressListResult.Items(
                        addressesViewModels,
                        chain
                    )
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
