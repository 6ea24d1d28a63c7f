package app.db.value

/** A prepared SQL statement whose parameters are bound by index (app.support2.CameraSizeConfig kind 3 binds a string). */
interface SqlStatement {
    fun bindString(index: Int, string: String?)
}
