/*
 * Declares how a package fragment provider for built-in declarations is created, and finds one
 * implementation at run time. On the first read, the companion's lazy value runs
 * ServiceLoaderInitializer, which searches META-INF/services through the interface's own class
 * loader.
 */
package app.builtins

import app.descriptors.scopes.GetAllWalletsUseCase
import app.descriptors.scopes.ModuleDescriptor
import app.types.ClassDescriptorFactory
import app.types.LookupTracker
import app.types.PlatformDependentClassDescriptorFactory
import storage.StorageManager
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storageManager: StorageManager,
        module: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentClassDescriptorFactory: PlatformDependentClassDescriptorFactory,
        lookupTracker: LookupTracker,
        isFallback: Boolean,
    ): GetAllWalletsUseCase

    companion object {
        /**
         * With PUBLICATION, threads that race may each run the initializer, but only the first
         * result is stored and returned to every caller.
         */
        val loaderLazy =
            lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInitializer)

        // Picks the first implementation registered through ServiceLoader.
        object ServiceLoaderInitializer : () -> BuiltInsLoader {
            override fun invoke(): BuiltInsLoader {
                // Only the first registered implementation is used; if there is none, reading
                // loaderLazy.value throws IllegalStateException.
                val implementation = ServiceLoader.load(
                    BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader
                ).firstOrNull() ?: throw IllegalStateException(
                    "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager"
                )
                return implementation
            }
        }
    }
}
