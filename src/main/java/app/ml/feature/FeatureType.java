/*
 * Enum of six feature kinds, marked with the KeepForSdk annotation.
 */
package app.ml.feature;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum FeatureType {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING
}
