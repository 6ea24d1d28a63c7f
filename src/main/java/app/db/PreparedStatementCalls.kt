package app.db

import app.cash.sqldelight.db.SqlPreparedStatement

/** SQLDelight's bindBoolean under the short name app.db.SwitchingLambda calls it by. */
internal fun SqlPreparedStatement.g(index: Int, value: Boolean?) = bindBoolean(index, value)
