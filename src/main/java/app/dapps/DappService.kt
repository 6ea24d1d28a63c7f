/*
 * Retrofit interface with one suspend GET call to the dapps path, decoded into a list.
 */
package app.dapps

import dapp.model.Dapp
import retrofit2.http.GET

interface DappService {
    @GET("dapps")
    suspend fun fetchDapps(): List<Dapp>
}
