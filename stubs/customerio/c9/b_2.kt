// Stand-in for the customer.io SDK (not served by any registry): the push metrics that can be
// reported for a delivered push.
package c9

@Suppress("EnumEntryName")
enum class b_2 {
    delivered,
    opened,
    converted,
}
