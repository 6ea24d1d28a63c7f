package exchangemodel

/** The Kotlin row base (exchange2.ExchangeInputBaseModel) names the input row's model so; the Java rows name it InputModel. */
typealias ExchangeScreenModel = inputmodels.InputModel
