package app.network.auth

import android.os.Build
import app.storage.Descriptor
import app.storage.DescriptorProvider
import app.useragent.UserAgentInfo

/**
 * The descriptor of this client for the backend: the app's name and its User-Agent, in the form
 * of DaoUserAgentFactory's user-agent binding ("<appName>/<version> Mobile/<model>/android/<release>").
 */
class UserAgentDescriptorProvider(private val info: UserAgentInfo) : DescriptorProvider {

    override fun provideDescriptor(): Descriptor = object : Descriptor {
        override fun getName(): String = info.appName
        override fun getExtras(): Map<String, Any> = emptyMap()
        override fun getUserAgent(): String =
            "${info.appName}/$APP_VERSION Mobile/${Build.MODEL}/android/${Build.VERSION.RELEASE}"
    }

    companion object {
        /** The version that the user agent names (DaoUserAgentFactory's). */
        const val APP_VERSION = "1.22.7"
    }
}
