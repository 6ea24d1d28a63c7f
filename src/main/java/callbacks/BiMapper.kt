package callbacks

/** The two-argument callback (functional.BiMapper) under the name app.flow.ChainFilter imports it by. */
typealias BiMapper = functional.BiMapper
