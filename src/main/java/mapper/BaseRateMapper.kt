package mapper

/** The swap text builders' base (formatRate) under the name the fee previews (jalverex.JalveRexModel) extend. */
typealias BaseRateMapper = mapping.ResourceModel
