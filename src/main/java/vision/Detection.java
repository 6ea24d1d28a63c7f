package vision;

import android.graphics.Rect;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import detection.DetectionSource;

/**
 * Captures the bounds of a detection source once, at construction.
 */
public final class Detection {
  public final DetectionSource detector;
  public final Rect bounds;

  @KeepForSdk
  public Detection(DetectionSource detector) {
    this.detector = Preconditions.checkNotNull(detector);
    this.bounds = detector.getBounds();
    // Result is discarded; only the call itself takes effect.
    detector.getPoints();
  }
}
