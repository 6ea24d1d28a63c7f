package filters

/** A request for the entries of one filter parameter: which parameter (key) and where it is kept (parameterType). */
data class ParameterRequest(val key: String, val parameterType: ParameterType) {
    /** ALL reads every parameter, OPTIONS the choosable options, VALUES the values set (app.bits.WalletViewMapper kind 4). */
    enum class ParameterType { ALL, OPTIONS, VALUES }
}
