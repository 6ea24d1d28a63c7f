// Stand-in for the WalletConnect SDK's generated queries over its topics table (the SDK is not served; stubs/walletkit):
// the column adapters its row mapper, app/errors4/TopicRecordMapper, decodes the stored text columns through.
package storage

import app.cash.sqldelight.ColumnAdapter

/** The topics table's queries: [columns], the adapters of its encoded columns. */
class TopicAdapters(val columns: Columns) {
    /** Column 1 (a list of tags) and columns 2 to 4 of a topic row, each stored as text. */
    class Columns(
        val listAdapter: ColumnAdapter<List<String>, String>,
        val firstAdapter: ColumnAdapter<Any, String>,
        val secondAdapter: ColumnAdapter<Any, String>,
        val thirdAdapter: ColumnAdapter<Any, String>,
    )
}
