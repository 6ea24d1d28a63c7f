// Stand-in for the WalletConnect SDK's link-mode storage (the SDK is not served), under the name the first commit's app.storage2 files import; over SupportSQLite, parameters 1-based.
package app.base4

/** The link-mode table's queries: the table their writes notify. */
object LinkModeQueries {
    @JvmField
    val linkModeTable: Array<String> = arrayOf("LinkModeDao")
}
