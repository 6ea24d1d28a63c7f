/*
 * One class plays several roles, chosen by which constructor filled value, factory and enabled. It
 * can fetch or create ViewModels from a store, encode objects into request bodies with kotlinx
 * serialization, turn the selected fiat currency into limits, or queue dispatch messages. Each
 * method casts the three fields to the types its own role needs. Calling a method on an instance
 * built for another role therefore fails with a cast exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.callback.FileCallback
import app.dispatch.DispatchMessage
import app.messaging.MessageTarget
import app.wallet.fiat.FiatCurrencyGateway
import app.wallet.limits.LimitsGateway
import app.wallet.sync.SendConfigUseCase
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class ViewModelProviderImpl : Converter<Any?, RequestBody>, FileCallback {

    // The three fields hold different objects depending on the constructor used.
    var value: Any? = null
    var factory: Any? = null
    var enabled: Any? = null

    /**
     * Leaves all three fields null. Because the fields are var, callers can fill them afterwards,
     * and until then getName returns null.
     */
    constructor()

    /**
     * Limits role: fetchFee reads the limits gateway from value, the error handler from factory
     * and the currency source from enabled.
     */
    constructor(
        limitsGateway: LimitsGateway,
        sendConfigUseCase: SendConfigUseCase,
        fiatCurrencyGateway: FiatCurrencyGateway
    ) {
        value = limitsGateway
        factory = sendConfigUseCase
        enabled = fiatCurrencyGateway
    }

    /**
     * ViewModel role: getViewModel uses value as the store, factory as the creator and enabled as
     * the base creation extras.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras
    ) {
        this.value = store
        this.factory = factory
        this.enabled = extras
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        val store = value as ViewModelStore
        val viewModel = store[key]
        val factory = factory as ViewModelProvider.Factory
        // isInstance is false for null, so a key with nothing stored goes straight to creation.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // The key is added to a copy of the extras, so the shared extras in enabled are never
        // changed.
        val extras = MutableCreationExtras(enabled as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Older factories may not implement the newer create overloads.
        val created = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // Storing under the same key replaces whatever was there, so the next lookup finds the new
        // instance.
        store.put(key, created)
        return created
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(item: Any?): RequestBody {
        val saver = factory as SerializationStrategy<Any?>
        val serializer = enabled as Serializer.FromString
        val contentType = value as MediaType
        val string = serializer.format.encodeToString(saver, item)
        return string.toRequestBody(contentType)
    }

    /**
     * Returns a cold flow that does nothing until collected. Null currencies are dropped, and each
     * remaining currency maps to its limits for the given amount. Upstream errors go to onError,
     * and the flow then completes without emitting them.
     */
    fun fetchFee(decimal: BigDecimal) =
        (enabled as FiatCurrencyGateway).getSelectedFiatCurrencyFlow()
            .filterNotNull()
            .map { currency -> (value as LimitsGateway).getLimits(currency, decimal) }
            .catch { error -> (factory as SendConfigUseCase).onError(error) }

    /**
     * Queues a message with no arguments.
     */
    override fun dispatchEmpty() {
        dispatch(null)
    }
    /**
     * Queues a message whose only argument is the file.
     */
    override fun dispatchFile(file : File) {
        dispatch(arrayOf<Any?>(file))
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatch(args: Array<Any?>?) {
        val message = DispatchMessage()
        message.target = factory as MessageTarget?
        message.args = args
        (enabled as LinkedBlockingQueue<DispatchMessage>).add(message)
    }

    /**
     * The text is ignored, and the same argument-less message as dispatchEmpty is queued.
     */
    override fun error(message: String) {
        dispatch(null)
    }

    /**
     * Returns value as a string, or null when value is null.
     */
    override fun getName(): String? = value as String?

}
