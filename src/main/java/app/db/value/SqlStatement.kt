package app.db.value

/** SQLDelight's prepared statement (served runtime), whose parameters app.support2.CameraSizeConfig kind 3 binds by index. */
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
