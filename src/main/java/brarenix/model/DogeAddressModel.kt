/*
 * Mutable address and index pair whose index defaults to -1.
 */
package brarenix.model

data class DogeAddressModel(var address: String = "", var index: Int = -1)
