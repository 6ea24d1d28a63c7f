package app.di.definition

/** Koin's bean definition and its kind. */
typealias Definition<T> = org.koin.core.definition.BeanDefinition<T>

typealias DefinitionKind = org.koin.core.definition.Kind
