package app.valvonor.api

import io.customer.sdk.data.request.DeliveryEvent
import io.customer.sdk.data.request.DeviceRequest
import io.customer.sdk.data.request.Event
import io.customer.sdk.data.request.Metric

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * All calls return Response<Unit>, so callers must check the status code themselves rather than
 * rely on an exception for HTTP errors.
 */
interface ValvoNorApi {
    @POST("api/v1/customers/{identifier}/events")
    suspend fun trackEvent(
        @Path("identifier") identifier: String,
        @Body body: Event
    ): Response<Unit>

    /**
     * Unlike the customer routes, this path has no identifier, so metrics are not tied to a
     * customer in the URL.
     */
    @POST("push/events")
    suspend fun trackMetric(
        @Body body: Metric
    ): Response<Unit>

    @POST("api/v1/cio_deliveries/events")
    suspend fun postDeliveryEvent(@Body body: DeliveryEvent): Response<Unit>

    /**
     * The map is serialized as-is, so its keys become the top-level fields of the request body.
     */
    @PUT("api/v1/customers/{identifier}")
    suspend fun updateCustomer(
        @Path("identifier") identifier: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<Unit>

    @PUT("api/v1/customers/{identifier}/devices")
    suspend fun updateDevice(
        @Path("identifier") identifier: String,
        @Body body: DeviceRequest
    ): Response<Unit>

    /**
     * Both identifier and token are path segments and are URL-encoded by Retrofit.
     */
    @DELETE("api/v1/customers/{identifier}/devices/{token}")
    suspend fun deleteDevice(
        @Path("identifier") identifier: String,
        @Path("token") token: String
    ): Response<Unit>
}
