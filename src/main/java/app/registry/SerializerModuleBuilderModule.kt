package app.registry

/** Koin's module (app/registry/SerializerModuleBuilder.kt, out of the build, is a copy of it). */
typealias SerializerModuleBuilder = org.koin.core.module.Module
