/*
 * Lazily builds one shared instance per provider: get() locks on the provider, calls create() only
 * while nothing is stored, keeps the result, and returns that same value on every later call.
 */
package app.image.decode

class SynchronizedSingleton<T> : SingletonProvider<T> {

    constructor() : super(throw NullPointerException())

    constructor(definition: Ms.a_2) : super(definition)

    private var instance: T? = null

    override fun create(decoder: DrawableDecoder): T =
        instance ?: super.create(decoder)

    override fun get(decoder: DrawableDecoder): T = synchronized(this) {
        if (instance == null) {
            instance = create(decoder)
        }
        instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
