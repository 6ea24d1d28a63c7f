/*
 * Address paired with an index, defaulting to empty and -1.
 */
package ltc.model

data class LtcAddressModel(
    val address: String = "",
    val index: Int = -1
)
