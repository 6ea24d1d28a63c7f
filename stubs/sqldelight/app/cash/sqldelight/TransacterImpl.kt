// Stand-in for SQLDelight's runtime (app.cash.sqldelight:runtime, not served): the base of generated queries classes,
// holding the driver their statements run on (app/errors4/WalletError extends it).
package app.cash.sqldelight

import app.cash.sqldelight.db.SqlDriver

/** The base of a generated queries class over [driver]. */
abstract class TransacterImpl(protected val driver: SqlDriver)
