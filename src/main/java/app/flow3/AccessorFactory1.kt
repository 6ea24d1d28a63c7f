package app.flow3

/**
 * Accessor factory
 */
class AccessorFactory1<T, V>(val outer: MutableProperty1Impl<T, V>) :
    () -> MutableProperty1Impl.Accessor1<T, V> {

    /**
     * Provides an accessor.
     * @return The accessor.
     */
    override fun invoke(): MutableProperty1Impl.Accessor1<T, V> {
        return MutableProperty1Impl.Accessor1(outer)
    }

}
