package app.rx

import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A finished step handed to a screen's model; [kind] picks the model. Kind 9 (app.ui.LimitsClickListener kind 3): the
 * typed limit was stored, so the set-limit dialog's model tells the dialog (which closes) and tracks the limit_set event.
 */
class ViewModelAction(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            9 -> {
                val model = target as SetLimitsViewModel
                model.limitsSaved.value = Unit
                model.analytics()
            }
            else -> throw IllegalArgumentException("ViewModelAction: unknown kind $kind")
        }
    }
}
