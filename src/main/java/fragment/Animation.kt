package fragment

/** The screen transition that openScreen applies to a fragment transaction. */
enum class Animation {
    MODAL,
    SLIDE,
    NONE,
}
