/*
 * Bundles an output mapper and an input mapper as properties, and defines no methods.
 */
package app.di

internal class LtcAddressTransactionMapper(val ltcAddressTransactionOutputMapper: LtcAddressTransactionOutputMapper, val ltcAddressTransactionInputMapper: LtcAddressTransactionInputMapper) {

}
