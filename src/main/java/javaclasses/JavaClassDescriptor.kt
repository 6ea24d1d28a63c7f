package javaclasses

/** kotlin-reflect's descriptor of a Java class, under the name app.db.async.ResolverHelpers imports. */
typealias JavaClassDescriptor = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
