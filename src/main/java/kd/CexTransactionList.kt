/*
 * Wraps the rows array of a transaction list response for Gson.
 */
package kd

import com.google.gson.annotations.SerializedName

class CexTransactionList(
    @SerializedName("rows")
    private val rows: ArrayList<CexTransaction>
) {
    fun getRows(): List<CexTransaction> = this.rows

}
