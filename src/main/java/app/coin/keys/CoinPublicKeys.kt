/*
 * Holds a list of coin key entries for Gson, where each entry pairs an identificator string with
 * its lists of keys and addresses under the annotated JSON names.
 */
package app.coin.keys

import com.google.gson.annotations.SerializedName

class CoinPublicKeys(coinPublicKeys: ArrayList<CoinKeyEntry>) {

    @SerializedName("coinPublicKeys")
    private val coinPublicKeys: List<CoinKeyEntry> = coinPublicKeys

    class CoinKeyEntry(keys: List<String>, addresses: List<String>, identificator: String) {

        @SerializedName("identificator")
        private val identificator: String = identificator

        @SerializedName("keys")
        private val keys: List<String> = keys

        @SerializedName("addresses")
        private val addresses: List<String> = addresses
    }
}
