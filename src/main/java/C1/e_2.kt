package C1

/** A prepared SQL statement whose parameters are bound by index (app.db.SwitchingLambda binds a flag and a text). */
interface e_2 {
    /** Binds a boolean (stored as 1 or 0) at [index]. */
    fun g(index: Int, value: Boolean?)

    fun bindString(index: Int, value: String?)
}
