package app.ltc.address

/**
 * The Bitcoin Cash address: AddressBuilder holds a P2PKH hash on the BCH network with its cash-address and legacy
 * texts (AddressProvider kind 0 and TaskProvider kind 0 compute them for it).
 */
typealias CashAddress = AddressBuilder
