package app.features;

/**
 * A feature of the app (app.feature.NoOpFeatureA / NoOpFeatureB implement it with no behaviour).
 */
public interface Feature {
}
