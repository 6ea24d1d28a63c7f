// Stand-in for the customer.io SDK (not served by any registry): an activity lifecycle listener
// that the app registers with the SDK. a() lists the events it wants, b() receives them.
package i9

import android.app.Activity
import androidx.lifecycle.Lifecycle

interface a_2 {
    fun a(): List<Lifecycle.Event>
    fun b(activity: Activity, event: Lifecycle.Event)
}
