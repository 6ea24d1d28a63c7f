package config

import android.content.Context

/** The installed app's version, as the package manager reports it. */
class BuildInfoProvider(private val context: Context) {
    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
