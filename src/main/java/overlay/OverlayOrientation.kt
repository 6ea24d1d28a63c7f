package overlay

/** How OverlayImages lays out its overlapping images; the XML attribute gives the ordinal. */
enum class OverlayOrientation { HORIZONTAL, VERTICAL }
