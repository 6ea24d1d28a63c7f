/*
 * Sends a person's identifier with six attributes through the SDK: three are read from the device
 * at call time and three come from ValvoNorParams. PushService.updateProfile runs this Callable;
 * with no SDK it returns null and sends nothing.
 */
package app.push2

import android.content.Context
import android.telephony.TelephonyManager
import app.valvonor.ValvoNorParams
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable

class UserAttributesSync(
    private val service: PushService,
    private val attributes: ValvoNorParams
) : Callable<Unit?> {
    override fun call(): Unit? {
        return service.sdk?.let { sdk ->
            val identifier = attributes.identifier
            val timezone = "timezone" to TimeZone.getDefault().id
            val language = "lang" to Locale.getDefault().language
            val telephonyManager = service.application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
            // With no telephony service or an empty code, the default locale's country is used
            // instead, which is usually upper case, such as "GB".
            val country = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ENGLISH)
                ?: Locale.getDefault().country

            val code = "country" to country
            val authorised = "authorised" to attributes.isAuthorized
            val transactions = "push_tx_status_enabled" to attributes.isPushTransactionsEnabled
            val alertsAdded = "alerts_added" to attributes.isAlertsAdded
            val attributesMap = mapOf(timezone, language, code, authorised, transactions, alertsAdded)

            // Reuses a registered tracker, otherwise builds one from the SDK components.
            val components = sdk.a
            // The lookup key is the class's simple name, and an entry of another type also falls
            // through to building a new tracker.
            val tracker = components.a[m9.e_2::class.java.simpleName] as? m9.e_2
                ?: m9.f_2(components.d(), components.f.value, components.i(), components.h(), components.f())
            tracker.a(identifier, attributesMap)
        }
    }
}
