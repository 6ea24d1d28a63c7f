package app.addresses.imports

import app.addresses.store.AddressStore

/** The address import screen: the imported addresses are saved to [addressStore]. */
class AddressImportPresenter(val addressStore: AddressStore)
