/*
 * Sealed set of fee variants: named dynamic, static with an optional value and a title,
 * title-only, or none.
 */
package app.fee3

sealed class Fee {
    data class DynamicFee(val feeName: String) : Fee()
    data class StaticFee(val feeValue: String?, val title: String) : Fee()
    class TitleFee(val title: String) : Fee()
    object NoFee : Fee()
}
