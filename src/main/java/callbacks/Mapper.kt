package callbacks

/** The one-argument callback (functional.Mapper) under the name app.flow.ChainFilter imports it by. */
typealias Mapper = functional.Mapper
