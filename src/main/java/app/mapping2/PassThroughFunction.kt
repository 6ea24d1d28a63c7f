/*
 * Maps its input by kind. Kind 0 returns the string as given, and kind 1 applies slide animations
 * to the fragment transaction and returns it for further chaining. Any other kind returns the
 * asset's short name, throwing if the asset is null.
 */
package app.mapping2

import androidx.fragment.app.FragmentTransaction as S_2

import app.asset4.Asset

import navigation.applySlideAnimations

import io.noone.androidwallet.ui.mainscreen.MainActivity

import kotlin.jvm.functions.Function1 as l_2

class PassThroughFunction(val kind: Int) : l_2<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p0 as String
                state
            }
            1 -> {
                val cachedState = p0 as S_2
                val initialState: Int = MainActivity.INITIAL_STATE
                cachedState.applySlideAnimations()
                cachedState
            }
            else -> {
                val asset = p0 as Asset?
                asset!!.shortName
            }
        }
    }
}
