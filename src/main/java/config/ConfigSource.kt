package config

/** Where a setup reads its configuration from. */
fun interface ConfigSource {
    fun load(): Any
}
