// Stand-in for the WalletConnect SDK's generated session-table queries (the SDK is not served): what session/SessionDbCheck reads of them.
package query

import app.cash.sqldelight.db.SqlDriver

/** The session table's queries, run through [driver]. */
class BaseQueries(val driver: SqlDriver)
