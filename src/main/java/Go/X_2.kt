/*
 * Declares a hook that gets a type constructor's supertypes, with optional descriptor context, and
 * returns the collection to use in their place. a_2 is the pass-through implementation.
 */
package Go

interface X_2 {

    fun a(
            currentTypeConstructor: wp.a0_2,
            superTypes: Collection<*>,
            declarationDescriptor: wp.i_2?,
            contextPackageFragmentDescriptor: wp.j_2?
    ): Collection<*>

    // Leaves the supertypes unchanged
    object a_2 : X_2 {
        override fun a(
                currentTypeConstructor: wp.a0_2,
                superTypes: Collection<*>,
                declarationDescriptor: wp.i_2?,
                contextPackageFragmentDescriptor: wp.j_2?
        ): Collection<*> = superTypes
    }

}
