/*
 * Callback contract whose single onUpdate method receives an AddressesListFragment.
 */
package app.wallet.provider;

import addresses.AddressesListFragment;

public interface UpdateObserver {
	void onUpdate(AddressesListFragment fragment);
}
