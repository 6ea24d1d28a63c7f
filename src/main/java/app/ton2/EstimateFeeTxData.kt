/*
 * Fee request fields: message body, plus init data and code, as strings.
 */
package app.ton2

data class EstimateFeeTxData(val body: String, val initData: String, val initCode: String)
