package loaders

import config.ConfigSource
import java.util.concurrent.Callable

/** One load per kind; kind 2 reads the configuration from the source. Nothing loads before it is called. */
class LoaderTask(private val source: ConfigSource, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        2 -> source.load()
        else -> throw IllegalArgumentException("LoaderTask kind $kind")
    }
}
