/*
 * Holds a pair of nullable logo strings, one light and one dark.
 */
package inbox.item

data class InboxAssetModel(val lightLogo: String?, val darkLogo: String?)
