package model

/** KotlinTypeMarker under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker). */
typealias TypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/** SimpleTypeMarker under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker). */
typealias SimpleTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
