package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's log: every call goes to Timber (the trees that App plants decide where it ends up).
 */
class Logger private constructor() {
    companion object LoggerInstance {
        @JvmField
        val instance: LoggerInstance = this

        @JvmField
        val shared: LoggerInstance = this

        @JvmField
        val INSTANCE: LoggerInstance = this

        @JvmStatic
        fun e(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun e(message: String?) = Timber.e(message)

        @JvmStatic
        fun e(t: Throwable?, message: String?) = Timber.e(t, message)

        @JvmStatic
        fun error(t: Throwable?) = Timber.e(t)

        /** [error] under the name a sync model's error reporter logs by (app.sync.SyncViewModel, app.asset2.RefreshErrorHandler). */
        @JvmStatic
        fun log(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun error(message: String?) = Timber.e(message)

        @JvmStatic
        fun d(message: String?) = Timber.d(message)

        @JvmStatic
        fun d(t: Throwable?) = Timber.d(t)

        @JvmStatic
        fun d(tag: String, message: String?) = Timber.tag(tag).d(message)

        @JvmStatic
        fun debug(message: String?) = Timber.d(message)

        /** A formatted debug line: the arguments fill the message's %s placeholders. */
        @JvmStatic
        fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun tag(tag: String): Timber.Tree = Timber.tag(tag)

        /** Whether the platform log prints this priority for the tag. */
        @JvmStatic
        fun isEnabled(priority: Int, tag: String): Boolean = Log.isLoggable(tag, priority)
    }
}
