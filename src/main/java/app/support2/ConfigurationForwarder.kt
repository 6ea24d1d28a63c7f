/*
 * Component callback that passes each configuration change to ConfigChangeHandler and ignores
 * low-memory notices.
 */
package app.support2

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationForwarder(private val handler: ConfigChangeHandler) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {
        handler.invoke(config)
    }

    override fun onLowMemory() {
    }
}
