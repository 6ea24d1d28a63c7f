package app.storage

import android.content.Context

class AppVersionProvider(val context: Context) {
    /**
     * Returns the app's version name, or null if it cannot be read.
     */
    fun getVersionName(): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            // Any exception, including a missing package entry, yields null instead of reaching
            // the caller.
            null
        }
    }
}
