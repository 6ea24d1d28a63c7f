package app.ada

/** The kinds of Cardano addresses as app.text.CriteriaRouter names them: each is the era of the ADA wallet (FixedFeeOption) that holds them. */
object CardanoAddress {
    object Type {
        /** Shelley-era (base) addresses. */
        val SHELLY: FixedFeeOption.Era = FixedFeeOption.Era.SHELLY
    }
}
