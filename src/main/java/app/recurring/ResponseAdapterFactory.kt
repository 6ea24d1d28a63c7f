package app.recurring

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The call adapter factory that app.provider3.ServiceProvider puts on app.api.ApiService's Retrofit client. The
 * service declares no endpoint, so no return type is adapted here: every type goes on to Retrofit's own adapters
 * (a factory answers null for a type it does not serve).
 */
class ResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
