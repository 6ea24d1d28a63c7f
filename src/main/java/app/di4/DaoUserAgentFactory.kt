/*
 * Returns, by kind, the stakePoolDao of a provided AppDatabase (0), a new InboxNotificationMapper
 * over a ResourcesRepository (1), or a user-agent string (any other kind). The source is typed Any
 * because the string branch treats the source itself as a UserAgentInfo, while kinds 0 and 1 treat
 * it as a Provider.
 */
package app.di4

import android.os.Build
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.presentation.InboxNotificationMapper
import app.resources.ResourcesRepository
import app.useragent.UserAgentInfo
import io.noone.androidwallet.data.database.AppDatabase

class DaoUserAgentFactory(private val source: Any, private val kind: Int) : Factory<Any> {
    constructor(marker: ModuleMarker, source: Provider<*>) : this(source, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.source as Provider<*>).get() as AppDatabase
                return ValidationUtils.checkNonNullProvides(dao.stakePoolDao)
            }
            1 -> {
                return InboxNotificationMapper((source as Provider<*>).get() as ResourcesRepository)
            }
            else -> {
                // The source is not resolved here: it must itself be a UserAgentInfo, so this kind
                // needs the primary constructor.
                val info = source as UserAgentInfo
                val model = Build.MODEL
                val version = Build.VERSION.RELEASE
                // With appName X, Build.MODEL ABC and Build.VERSION.RELEASE 14, the result is
                // X/1.22.7 Mobile/ABC/android/14.
                val agent = buildString {
                    append(info.appName)
                    append("/")
                    append("1.22.7")
                    append(" Mobile/")
                    append(model)
                    append("/android/")
                    append(version)
                }
                return ValidationUtils.checkNonNullProvides(agent)
            }
        }
    }
}
