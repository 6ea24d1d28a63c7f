package ids

/** The constructor id of a TL-B constructor that has no tag: no bits. */
object EmptyId {
    val bits = BooleanArray(0)
}
