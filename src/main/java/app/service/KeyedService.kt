package app.service

import kotlin.reflect.KClass

/** A class registered under a key: what app.moshi.ServiceFactory gives. */
typealias KeyedService = Pair<String, KClass<*>>
