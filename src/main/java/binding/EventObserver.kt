/*
 * Subscribes a plain lambda to a TransactionFeeMapper's processor stream and registers the
 * subscription in the disposables of the mapper's view presenter. createFlowBuilder makes such a
 * mapper for a presenter, leaving its other two constructor arguments null.
 */
package binding

import app.di2.TransactionFeeMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions as DefaultCallbacks
import io.reactivex.rxjava3.functions.Consumer as ItemConsumer
import io.reactivex.rxjava3.internal.observers.LambdaObserver as CallbackObserver
import app.base.BasePresenter as PresentationModel

object EventObserver {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> observe(s: TransactionFeeMapper, l: (T) -> Any?) {
        val consumer = ItemConsumer<Any> { l(it as T) }
        // Errors go to ON_ERROR_MISSING, which reports them to RxJavaPlugins as
        // OnErrorNotImplementedException; completion does nothing.
        val observer = CallbackObserver(consumer, DefaultCallbacks.ON_ERROR_MISSING, DefaultCallbacks.EMPTY_ACTION, DefaultCallbacks.emptyConsumer())
        (s.processor as Observable<Any>).subscribe(observer)
        (s.view as PresentationModel).disposables.add(observer)
    }

    @JvmStatic
    fun createFlowBuilder(pm: PresentationModel): TransactionFeeMapper {
        return TransactionFeeMapper(pm, null, null)
    }
}
