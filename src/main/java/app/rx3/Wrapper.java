package app.rx3;

import resources.ResourcesRepository;

/**
 * Holds one ResourcesRepository reference and adds no behavior.
 */
public final class Wrapper {
    public final ResourcesRepository value;

    public Wrapper(ResourcesRepository value) {
        this.value = value;
    }
}
