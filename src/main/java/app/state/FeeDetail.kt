package app.state

/** The detail lines of a fee row (e.g. "Gas price" / "25 GWEI"). */
object FeeDetail {
    data class Line(@JvmField val label: String, @JvmField val value: String)
}
