/*
 * Keeps a ResourcesRepository in a public final field that the constructor sets once.
 */
package app.dashboard.adapters;

import resources.ResourcesRepository;

public final class ScoreHolder {
    public final ResourcesRepository scoreSource;

    public ScoreHolder(ResourcesRepository resourcesRepository) {
        this.scoreSource = resourcesRepository;
    }
}
