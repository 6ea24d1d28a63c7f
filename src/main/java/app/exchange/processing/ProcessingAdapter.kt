/*
 * Creates view holders for a processing list by pairing each handled integer view type with a
 * binding inflated through viewBindingBuilder and a holder class, and hands any other type to
 * LoadingStateAdapter. The three click callbacks are stored at construction and passed only to the
 * holders that take them, at the moment those holders are created.
 */
package app.exchange.processing

import android.view.ViewGroup
import databinding.ViewExchangeProcessingConfirmBtnBinding
import databinding.ViewExchangeProcessingFailBtnsBinding
import databinding.ViewExchangeProcessingLoaderBinding
import databinding.ViewExchangeProcessingParamBinding
import databinding.ViewExchangeProcessingPromptBinding
import databinding.ViewExchangeProcessingTextBinding
import io.noone.ui_components.databinding.ViewFullscreenTitleBinding as ViewExchangeProcessingTitleBinding
import databinding.ViewProcessingErrorBinding
import app.ui.holders.ConfirmViewHolder
import app.ui.holders.ErrorViewHolder
import app.ui.holders.HeaderViewHolder
import app.ui.holders.PromptViewHolder
import app.ui.holders.StatusViewHolder
import app.ui.holders.SupportViewHolder
import app.ui.holders.TextPairViewHolder
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.processing.holders.MultiTypeViewHolder

open class ProcessingAdapter(
    private val onConfirmClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onCancelClick: () -> Unit
) : LoadingStateAdapter() {

    /**
     * Types 1 and 8, which ExchangeItemDecoration also spaces, have no branch here and fall
     * through to the superclass together with every other unlisted type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        when (viewType) {
            0 -> viewHolder = MultiTypeViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingTitleBinding::inflate))
            6 -> viewHolder = ErrorViewHolder(viewBindingBuilder(parent, ViewProcessingErrorBinding::inflate))
            // Type 9 is the only holder given the retry and cancel callbacks.
            9 -> viewHolder = SupportViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingFailBtnsBinding::inflate), onRetryClick, onCancelClick)
            3 -> viewHolder = PromptViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingPromptBinding::inflate))
            2 -> viewHolder = HeaderViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingParamBinding::inflate))
            // Type 7 is the only holder given onConfirmClick.
            7 -> viewHolder = ConfirmViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingConfirmBtnBinding::inflate), onConfirmClick)
            4 -> viewHolder = StatusViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingLoaderBinding::inflate))
            // Type 5 gets no spacing from ExchangeItemDecoration, since it falls into that class's
            // default branches.
            5 -> viewHolder = TextPairViewHolder(viewBindingBuilder(parent, ViewExchangeProcessingTextBinding::inflate))
            else -> viewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return viewHolder
    }
}
