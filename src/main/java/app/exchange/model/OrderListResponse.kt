/*
 * Gson model for a paged list of exchange orders: each row is an Order holding a paying side
 * (OrderFrom), a receiving side (OrderTo) and provider metadata (OrderMetaData). Every order field
 * is nullable, so a row with missing keys still parses. The isComplete getters let callers keep
 * only rows with all required values, and Order.isComplete depends on both sides' checks. The
 * hand-written toString methods print private fields that have no other reader.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

/**
 * The paging fields are private and read nowhere but toString, so callers see only rows.
 */
data class OrderListResponse(
    @SerializedName("rows")
    val rows: List<Order>,
    @SerializedName("total")
    private val total: Int?,
    @SerializedName("page")
    private val page: Int?,
    @SerializedName("pageSize")
    private val pageSize: Int?,
    @SerializedName("totalPages")
    private val totalPages: Int?,
) {
    override fun toString(): String {
        return "OrderListResponse(rows=$rows, total=$total, page=$page, pageSize=$pageSize, totalPages=$totalPages)"
    }

    /**
     * One order row; recordId is private and is read only by isComplete and toString.
     */
    data class Order(
        @SerializedName("from")
        val from: OrderFrom?,
        @SerializedName("to")
        val to: OrderTo?,
        @SerializedName("_id")
        private val recordId: String?,
        @SerializedName("family")
        val family: String?,
        @SerializedName("provider")
        val provider: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("createdAt")
        val createdAt: String?,
        @SerializedName("metaData")
        val metaData: OrderMetaData?,
        @SerializedName("order_id")
        val orderId: String?,
    ) {
        /** The order's amount and its value in USD, where the row carries them. */
        @SerializedName("amount_usd")
        val amountUsd: String? = null
        /**
         * Because amountUsd and amount are declared in the body, they are left out of the data
         * class's equals, hashCode, copy and componentN, and the toString below does not print
         * them either.
         */
        @SerializedName("amount")
        val amount: String? = null

        /**
         * A null side fails because null == true is false. For example, from(currency "BTC",
         * amount "0.1") and a complete to with status "" still gives false, since each listed
         * string must be non-null and non-empty.
         */
        val isComplete: Boolean
            get() {
                return from?.isComplete == true && to?.isComplete == true &&
                        !recordId.isNullOrEmpty() && !family.isNullOrEmpty() &&
                        !provider.isNullOrEmpty() && !status.isNullOrEmpty() &&
                        !createdAt.isNullOrEmpty() && !orderId.isNullOrEmpty()
            }

        /**
         * Prints recordId under its JSON key _id, and leaves out amount and amountUsd.
         */
        override fun toString(): String {
            return "Order(from=$from, to=$to, _id=$recordId, family=$family, provider=$provider, status=$status, createdAt=$createdAt, metaData=$metaData, orderId=$orderId)"
        }

        /**
         * The side the user pays from, such as a fiat currency with its icon and symbol.
         */
        data class OrderFrom(
            @SerializedName("currency")
            val currency: String?,
            @SerializedName("amount")
            val amount: String?,
            @SerializedName("amount_usd")
            val amountUsd: String?,
            @SerializedName("fiatPurchaseIcon")
            val fiatPurchaseIcon: String?,
            @SerializedName("fiatPurchaseSymbol")
            val fiatPurchaseSymbol: String?,
        ) {
            /** The paying side's asset family, where the row carries it. */
            @SerializedName("family")
            val family: String? = null

            /**
             * Only currency and amount are required; amountUsd, the icon, the symbol and family
             * may be missing on a complete row.
             */
            val isComplete: Boolean
                get() {
                    return !currency.isNullOrEmpty() && !amount.isNullOrEmpty()
                }

            /**
             * family is not printed, so two sides that differ only in family print the same text.
             */
            override fun toString(): String {
                return "From(currency=$currency, amount=$amount, " +
                        "amountUsd=$amountUsd, fiatPurchaseIcon=$fiatPurchaseIcon, " +
                        "fiatPurchaseSymbol=$fiatPurchaseSymbol)"
            }
        }

        /**
         * Only redirectUrl is public; the other values are private and surface only through
         * toString. Printing an Order or a whole list response therefore includes ip,
         * walletAddress, userAgent and the other fields here.
         */
        data class OrderMetaData(
            @SerializedName("redirectUrl")
            val redirectUrl: String?,
            @SerializedName("orderId")
            private val orderId: String?,
            @SerializedName("externalUserId")
            private val externalUserId: String?,
            @SerializedName("externalOrderId")
            private val externalOrderId: String?,
            @SerializedName("providerCode")
            private val providerCode: String?,
            @SerializedName("currencyFrom")
            private val currencyFrom: String?,
            @SerializedName("currencyTo")
            private val currencyTo: String?,
            @SerializedName("amountFrom")
            private val amountFrom: String?,
            @SerializedName("country")
            private val country: String?,
            @SerializedName("state")
            private val state: String?,
            @SerializedName("ip")
            private val ip: String?,
            @SerializedName("walletAddress")
            private val walletAddress: String?,
            @SerializedName("walletExtraId")
            private val walletExtraId: String?,
            @SerializedName("paymentMethod")
            private val paymentMethod: String?,
            @SerializedName("userAgent")
            private val userAgent: String?,
            @SerializedName("metadata")
            private val metadata: String?,
            @SerializedName("createdAt")
            private val createdAt: String?,
            @SerializedName("status")
            private val status: String?,
            @SerializedName("payinAmount")
            private val payinAmount: String?,
            @SerializedName("payoutAmount")
            private val payoutAmount: String?,
            @SerializedName("payinCurrency")
            private val payinCurrency: String?,
            @SerializedName("payoutCurrency")
            private val payoutCurrency: String?,
            @SerializedName("updatedAt")
            private val updatedAt: String?,
        ) {
            override fun toString(): String {
                return "MetaData(redirectUrl=$redirectUrl, orderId=$orderId, " +
                        "externalUserId=$externalUserId, externalOrderId=$externalOrderId, " +
                        "providerCode=$providerCode, currencyFrom=$currencyFrom, " +
                        "currencyTo=$currencyTo, amountFrom=$amountFrom, country=$country, " +
                        "state=$state, ip=$ip, walletAddress=$walletAddress, " +
                        "walletExtraId=$walletExtraId, paymentMethod=$paymentMethod, " +
                        "userAgent=$userAgent, metadata=$metadata, createdAt=$createdAt, " +
                        "status=$status, payinAmount=$payinAmount, payoutAmount=$payoutAmount, " +
                        "payinCurrency=$payinCurrency, payoutCurrency=$payoutCurrency, " +
                        "updatedAt=$updatedAt)"
            }
        }

        /**
         * The side the user receives, named by asset and shortName.
         */
        data class OrderTo(
            @SerializedName("asset")
            val asset: String?,
            @SerializedName("shortName")
            val shortName: String?,
            @SerializedName("amount")
            val amount: String?,
            @SerializedName("amount_usd")
            val amountUsd: String?,
        ) {
            /**
             * Needs asset, shortName and amount to be non-empty; amountUsd is optional, so a row
             * without a USD value can still be complete.
             */
            val isComplete: Boolean
                get() {
                    return !asset.isNullOrEmpty() && !shortName.isNullOrEmpty() && !amount.isNullOrEmpty()
                }

            /**
             * The asset field is printed under the label assetId.
             */
            override fun toString(): String {
                return "To(assetId=$asset, shortName=$shortName, amount=$amount, amountUsd=$amountUsd)"
            }
        }
    }
}
