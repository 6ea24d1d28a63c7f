package app.support2

import android.annotation.SuppressLint
import android.app.Application
import app.wallet.id.AddressParser
import app.wallet4.WalletAssetMapper
import java.util.Locale

class LocaleManager(val storage: WalletAssetMapper, addressParser: AddressParser) {
    companion object {
        /**
         * Must be assigned before first read, or access throws.
         */
        lateinit var instance: LocaleManager

        /**
         * Read once when the class loads, so later system locale changes do not update it.
         */
        @SuppressLint("ConstantLocale")
        val DEFAULT_LOCALE: Locale = Locale.getDefault()

        /**
         * Starts the manager for [application]: reads the stored language ("lingver_preference"), applies it to
         * each activity as it is created and again after a configuration change, and applies it now (the
         * system's language when the app follows it).
         */
        @JvmStatic
        fun initialize(application: Application): LocaleManager {
            val manager = LocaleManager(WalletAssetMapper(application, DEFAULT_LOCALE), AddressParser())
            instance = manager
            application.registerActivityLifecycleCallbacks(ActivityLifecycleForwarder(CameraSizeConfig(manager, 0)))
            application.registerComponentCallbacks(ConfigurationForwarder(ConfigChangeHandler(manager, application)))
            val storage = manager.storage
            AddressParser.setAppLocale(application, if (storage.isFollowSystemLocale()) manager.currentLocale else storage.getLocale())
            return manager
        }
    }

    var currentLocale: Locale = DEFAULT_LOCALE
}
