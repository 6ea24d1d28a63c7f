package Go

class S_2 constructor(
        @JvmField val q: Any,
        @JvmField val e: Int) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {

    // e selects the computation: 0 builds the scope of a Q_2, anything else an error type for q
    override operator fun invoke(): Any {
        // Each branch casts q, so a q that does not match the branch chosen by e fails at invoke,
        // not at construction.
        when(this.e){
                0 -> {
                    val holder = q as Q_2<*>
                    return holder.b(holder.c)
                }
                else -> {
                    return yp.k_2.c(
                        yp.j_2.CANNOT_COMPUTE_ERASED_BOUND, (q as wp.d0_2).toString() )
                }
            }
    }
}
