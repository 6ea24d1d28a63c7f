package app.di.values

/** The definition that hands back its captured value (kind 1: a KClass). */
typealias ValueDefinition = app.di6.SingleDefinitionFunction
