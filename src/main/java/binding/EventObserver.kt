package binding

import app.di2.TransactionFeeMapper
import rxfunctions.DefaultCallbacks
import rxfunctions.ItemConsumer
import rxobservers.CallbackObserver

object EventObserver {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> observe(s: TransactionFeeMapper, l: (T) -> Unit) {
        // The cast is unchecked, so a wrong item type only fails once l uses it.
        val consumer = ItemConsumer<Any> { l(it as T) }
        val observer = CallbackObserver(consumer, DefaultCallbacks.missingErrorHandler)
        // The subscription is added to the source model's disposables so it ends with the model.
        s.processor.a(observer)
        (s.source as PresentationModel).disposables.add(observer)
    }

    @JvmStatic
    fun createFlowBuilder(pm: PresentationModel): TransactionFeeMapper {
        // Both trailing constructor arguments always start as null.
        return TransactionFeeMapper(pm, null, null)
    }
}
