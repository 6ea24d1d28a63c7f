package app.io

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Stream helpers of the crash reporter's cached settings read (app.wallet.AmountPolicy.readCachedSettings). */
object StreamUtils {
    /** The whole stream as UTF-8 text. */
    @JvmStatic
    fun readToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] if there is one; a failure to close is logged with [message], not thrown. */
    @JvmStatic
    fun closeWithLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
