/*
 * List rows passing 1 to DashboardItem; two rows match only when both are the same subclass with
 * all text fields equal, so Detailed never matches TitleOnly.
 */
package app.chart.list

sealed class ListItem : DashboardItem(1) {
    class Detailed(val title: String, val subtitle: String?, val description: String) :
        ListItem()

    class TitleOnly(val title: String) : ListItem()

    final override fun areItemsTheSame(other: DashboardItem): Boolean = if (other is Detailed && this is Detailed) {
        other.subtitle == subtitle && other.title == title && other.description == description
    } else if (other is TitleOnly && this is TitleOnly) {
        other.title == title
    } else {
        false
    }
}
