// Stand-in for the Reown android-core SDK (not served): picks the signature class constructor that takes t, s, m.
package com.reown.android.utils.cacao

import kotlin.reflect.KFunction

object CacaoSignerUtil {
    fun hasCorrectOrderedParametersInConstructor(constructor: KFunction<*>): Boolean =
        constructor.parameters.map { it.name } == listOf("t", "s", "m")
}
