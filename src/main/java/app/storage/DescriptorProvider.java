/*
 * Single-method source from which callers obtain a Descriptor through provideDescriptor.
 */
package app.storage;

public interface DescriptorProvider {
    Descriptor provideDescriptor();
}
