/*
 * Base for property delegates that read a Fragment argument from its arguments Bundle under a
 * fixed key, with subclasses supplying the typed read.
 */
package app.bundle

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

abstract class BundleArgumentDelegate<T>(val key: String) {
    abstract fun readArgument(bundle: Bundle, key: String): T

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireArguments throws if the fragment has no arguments Bundle, so read only after
        // arguments are set.
        return readArgument(thisRef.requireArguments(), key)
    }
}
