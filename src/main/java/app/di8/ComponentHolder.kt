package app.di8

import androidx.fragment.app.Fragment

/**
 * Keeps one component per owning screen (a flow fragment), from the owner's first get until it
 * releases it; the owner's child screens find it by walking up their parents, and [root] (the program's own, if any)
 * when no parent holds one.
 */
class ComponentHolder<T : Any>(private val root: T? = null) {
    private val components = HashMap<Any, T>()

    @Synchronized
    fun get(owner: Any, factory: () -> T): T = components.getOrPut(owner, factory)

    /** [get] under the name the swap dialogs call it by (app.jalveno.JalvenoFragment). */
    fun getOrCreate(owner: Any, factory: () -> T): T = get(owner, factory)

    /** The component of the nearest parent (or the fragment itself) that holds one; [root] when none does. */
    @Synchronized
    fun find(fragment: Fragment): T? {
        var current: Fragment? = fragment
        while (current != null) {
            components[current]?.let { return it }
            current = current.parentFragment
        }
        return root
    }

    @Synchronized
    fun release(owner: Any) {
        components.remove(owner)
    }
}
