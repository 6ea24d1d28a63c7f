package request

import com.google.gson.annotations.SerializedName

/** Body of the Cardano API's submit: the signed transaction, CBOR in hex. */
class SubmitTransactionRequest(@SerializedName("tx") val tx: String)
