/*
 * Answers package queries by scanning the fragments in a_6 and comparing each fragment's c() with
 * the requested name. No query caches results, so each call walks the whole list in order, and
 * matches keep a_6's order.
 */
package Go

class G_2 constructor(
    @JvmField val a_6: ArrayList<E_2>
) : H_2 {

    // True when no fragment belongs to the given package
    override fun a(fqName: fp.c_2): Boolean {
        a_6.forEach { fragment ->
            if (fragment.c() == fqName) return false
        }
        // Also reached when a_6 is empty, so an empty holder reports every package as empty.
        return true
    }

    // Direct, non-root subpackages of the given package
    override fun b(fqName: fp.c_2, nameFilter: (fp.f_2) -> Boolean): Collection<fp.c_2> =
        a_6.asSequence()
            .map { fragment -> fragment.c() }
            .filter { !it.d() && it.e() == fqName }
            .toList()

    /**
     * Appends matches to the caller's list rather than returning a new one, so entries already in
     * the list stay and can appear twice.
     */
    override fun c(fqName: fp.c_2, list: ArrayList<E_2>) {
        a_6.forEach { fragment ->
            when (fragment.c()) {
                fqName -> list.add(fragment)
            }
        }
    }

    override fun d(fqName: fp.c_2): List<E_2> {
        val fragments = arrayListOf<E_2>()
        a_6.forEach { fragment ->
            when (fragment.c()) {
                fqName -> fragments.add(fragment)
            }
        }
        return fragments
    }
}
