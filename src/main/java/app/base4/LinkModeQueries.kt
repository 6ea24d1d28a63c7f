package app.base4

/** The link-mode table's queries: the table their writes notify. */
object LinkModeQueries {
    @JvmField
    val linkModeTable: Array<String> = arrayOf("LinkModeDao")
}
