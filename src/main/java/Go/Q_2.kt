package Go

class Q_2<T : pp.j_2>(
    @JvmField val a: Jo.b_2,
    storageManager: vp.l_2,
    @JvmField val b: (xp.g_2) -> T,
    @JvmField val c: xp.g_2
) {

    // Computed once, on first access, by applying b to c
    private val scopeForOwnerModule by storageManager.e(S_2(this, 0))

    /**
     * The cached value is returned whatever refiner is passed; the cast to T is unchecked.
     */
    fun a(kotlinTypeRefiner: xp.g_2): T {
        kotlinTypeRefiner.J0(mp.c_2.j(a))
        return scopeForOwnerModule as T
    }

    companion object
}
