/*
 * A single function object whose action depends on variant, with captured and value cast to types
 * specific to that variant. Variant 0 applies the stored locale to an activity. Variant 1 launches
 * ScopeCoroutine for a handler and an error. Variant 2 fills the CameraManager singleton. Any
 * other variant binds the captured string to a SqlStatement at index 0. If the arguments do not
 * match the variant, the cast throws ClassCastException.
 */
package app.support2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.adapters.CameraInfoProvider
import app.db.value.SqlStatement
import app.flow2.ScopeCoroutine
import app.flow2.WalletConnectHandler
import app.util3.ContextHelper
import app.wallet.id.AddressParser
import app.wallet8.CameraManager
import com.valtatix.android.internal.common.scope
import kotlinx.coroutines.launch

class CameraSizeConfig(
    private val captured: Any?,
    private val variant: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when (variant) {
        0 -> {
            val activity = value as Activity
            val locale = (captured as LocaleManager).storage.getLocale()
            AddressParser.setAppLocale(activity, locale)
            val appContext = activity.applicationContext
            // The application context can be a separate object, so the locale is applied to it as
            // well.
            if ((appContext != activity)) {
                AddressParser.setAppLocale(appContext, locale)
            }

            try {
                val labelRes = activity.packageManager.getActivityInfo(activity.componentName, 128).labelRes
                if (labelRes != 0) {
                    // Setting the title again from the label resource makes it resolve in the
                    // locale just applied.
                    activity.setTitle(labelRes)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            Unit
        }
        1 -> {
            val error = value as Throwable
            val handler = captured as WalletConnectHandler
            scope.launch {
                ScopeCoroutine(handler, error)
            }
            Unit
        }
        2 -> {
            // Returns the configured CameraManager instance rather than Unit.
            CameraManager.instance.also {
                it.cameraX = value as CameraInfoProvider
                it.context = ContextHelper.applicationContext(captured as Context)
            }
        }
        else -> {
            (value as SqlStatement).bindString(0, captured as String)
            Unit
        }
    }
}
