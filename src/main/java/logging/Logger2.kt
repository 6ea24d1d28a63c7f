package logging

import timber.log.Timber

/**
 * The app's log under its second name; the same calls as [Logger], all handed to Timber.
 */
class Logger2 private constructor() {
    companion object Instance {
        @JvmField
        val LoggerInstance: Instance = this

        @JvmField
        val instance: Instance = this

        @JvmField
        val shared: Instance = this

        @JvmField
        val INSTANCE: Instance = this

        @JvmStatic
        fun e(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun e(message: String?) = Timber.e(message)

        @JvmStatic
        fun e(t: Throwable?, message: String?) = Timber.e(t, message)

        @JvmStatic
        fun d(message: String?) = Timber.d(message)

        @JvmStatic
        fun d(t: Throwable?) = Timber.d(t)

        @JvmStatic
        fun d(tag: String, message: String?) = Timber.tag(tag).d(message)

        @JvmStatic
        fun debug(message: String?) = Timber.d(message)

        @JvmStatic
        fun tag(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
