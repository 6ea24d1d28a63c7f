/*
 * Reply carrying an optional hash; the inherited error fields and isSuccessful report failure.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

data class DogeBelviDorResponse(
    @SerializedName("hash") var hash: String? = null
) : ErrorResponse() {

    override fun toString(): String {
        return "DogeBelviDorResponseModel(hash=$hash)"
    }
}
