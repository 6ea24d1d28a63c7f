package app.support2

import android.annotation.SuppressLint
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
    }

    var currentLocale: Locale = DEFAULT_LOCALE
}
