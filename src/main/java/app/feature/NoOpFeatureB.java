/*
 * A final Feature implementation that declares no members.
 */
package app.feature;

import app.features.Feature;

public final class NoOpFeatureB implements Feature {
}
