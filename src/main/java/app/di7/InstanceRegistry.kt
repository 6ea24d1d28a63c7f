/*
 * Holds a concurrent map of instances keyed by any object, and a plain HashMap of definitions
 * keyed by Int.
 */
package app.di7

import app.image.decode.SynchronizedSingleton
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin

class InstanceRegistry(val koin: Koin) {

    val instances = ConcurrentHashMap<Any,Any>()
    val definitions = HashMap<Int, SynchronizedSingleton<*>>()

}
