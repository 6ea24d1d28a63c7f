package span

/** Where a tappable icon goes in a text (InfoTextModel): after its end. */
enum class Direction {
    TO_END,
}
