package app.flow3

/**
 * Accessor factory
 */
class AccessorFactory2(val outer: MutableProperty2Impl<Any?, Any?, Any?>) :
    () -> MutableProperty2Impl.Accessor2<Any?, Any?, Any?> {

    /**
     * Provides an accessor.
     * @return The accessor.
     */
    override fun invoke(): MutableProperty2Impl.Accessor2<Any?, Any?, Any?> {
        return MutableProperty2Impl.Accessor2(outer)
    }

}
