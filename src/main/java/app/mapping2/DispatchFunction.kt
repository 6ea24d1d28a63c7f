/*
 * Applies one of three mappings chosen by kind. Kind 0 returns the input string unchanged, and
 * kind 1 ignores the question type and returns an Optional holding null. Any other kind applies
 * slide animations to a fragment transaction and returns that same transaction.
 */
package app.mapping2

import androidx.fragment.app.FragmentTransaction as S_2

import app.exchange3.QuestionType

import app.domain.Optional

import navigation.applySlideAnimations

import io.noone.androidwallet.ui.mainscreen.MainActivity

import kotlin.jvm.functions.Function1 as l_2

class DispatchFunction(val kind: Int) : l_2<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val messageModel = p0 as String
                messageModel
            }
            1 -> {
                val it = p0 as QuestionType
                Optional<String>(null)
            }
            else -> {
                val state = p0 as S_2
                val initialState: Int = MainActivity.INITIAL_STATE
                state.applySlideAnimations()
                state
            }
        }
    }
}
