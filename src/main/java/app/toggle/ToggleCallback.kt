package app.toggle

/** Told a switch's new position after its setting was flipped (app.di2.DomainSuffixRules mode 3). */
fun interface ToggleCallback {
    operator fun invoke(enabled: Boolean)
}
