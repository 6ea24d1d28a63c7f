package app.descriptors

/** kotlin-reflect's class descriptor. */
typealias ClassSymbol = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
