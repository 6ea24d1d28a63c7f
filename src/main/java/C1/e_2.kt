package C1

/** SQLDelight's prepared statement, under the obfuscated name app.db.SwitchingLambda casts to (it binds a flag and a text, from index 0). */
typealias e_2 = app.cash.sqldelight.db.SqlPreparedStatement
