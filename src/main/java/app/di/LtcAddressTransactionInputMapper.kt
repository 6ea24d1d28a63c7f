/*
 * Keeps a reference to an LtcAddressTransactionOutputMapper and defines no behaviour of its own.
 */
package app.di

internal class LtcAddressTransactionInputMapper(val LtcAddressTransactionOutputMapper: LtcAddressTransactionOutputMapper) {

}
