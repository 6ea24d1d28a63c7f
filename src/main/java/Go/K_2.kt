/*
 * Immutable holder of a classifier, its arguments and an optional outer K_2, forming a chain
 * through c.
 */
package Go

class K_2 constructor(
    classifierDescriptor: i_2,
    arguments: List<wp.f0_2>,
    outer: K_2?
){
    @JvmField
    val a = classifierDescriptor
    @JvmField
    val b = arguments
    @JvmField
    val c = outer
}
