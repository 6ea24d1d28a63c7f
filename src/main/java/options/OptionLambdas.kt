package options

import app.fee.FeeClickHandler
import app.fee.FeeScreenFragment
import app.fee.FeeViewBinder
import app.fee.setOnBind
import io.noone.androidwallet.databinding.FeeOptionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The fee list's preset row setup (FeeScreenFragment's OptionLambdas(this, 2), rows of FeeListState.FeeRowState): each
 * bind shows the row through FeeViewBinder kind 0; a click on the row picks its fee (FeeClickHandler kind 0).
 */
class OptionLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val holder = value as BindingHolder<*, *>
        holder.setOnBind { FeeViewBinder(holder, 0)(it) }
        (holder.binding as FeeOptionBinding).root.setOnClickListener(FeeClickHandler(0, holder, fragment))
        return Unit
    }
}
