package timing

import com.google.android.datatransport.runtime.time.Clock

/** The datatransport clocks by kind; kind 0 (the only one the build makes) is the wall clock, ms since the epoch. */
class ConfigBuilder(private val kind: Int) : Clock {
    override fun getTime(): Long = when (kind) {
        0 -> System.currentTimeMillis()
        else -> throw IllegalStateException("kind $kind of ConfigBuilder is not built")
    }
}
