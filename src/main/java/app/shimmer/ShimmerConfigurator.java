package app.shimmer;

import app.media.ViewUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerConfigurator {
    /**
     * i and i2 are the shimmer's fixed width and height; the direction is chosen at random on each
     * call, so repeated shimmers may differ.
     */
    public static void applyShimmerStyle(ShimmerFrameLayout shimmerFrameLayout, Context context, int i, int i2) {
        Shimmer.ColorHighlightBuilder builder = new Shimmer.ColorHighlightBuilder();
        boolean nextBoolean = kotlin.random.Random.Default.nextBoolean();
        builder.setAutoStart(false);
        // Picks direction 1 or 3 with equal odds.
        builder.setDirection(nextBoolean ? Shimmer.Direction.TOP_TO_BOTTOM : Shimmer.Direction.BOTTOM_TO_TOP);
        builder.setShape(Shimmer.Shape.LINEAR);
        builder.setClipToChildren(true);
        builder.setIntensity(0.0f);
        builder.setDuration(1100L);
        builder.setFixedWidth(i);
        builder.setFixedHeight(i2);
        // The resolved colour replaces only the RGB bits; the alpha comes from what the builder
        // already holds.
        int color = ViewUtils.resolveThemeAttr(context, 2130968701);
        builder.setBaseColor(color);
        builder.setHighlightColor(ViewUtils.resolveThemeAttr(context, 2130968702));
        builder.setBaseAlpha(1.0f);
        builder.setTilt(0.0f);
        builder.setDropoff(0.05f);
        Shimmer built = builder.build();
        shimmerFrameLayout.setShimmer(built);
    }

    /**
     * The pulse of a loading placeholder (the statistics cards' shimmer views): its alpha goes from full to 0.4 and back
     * until the animator is cancelled.
     */
    public static ObjectAnimator createShimmerAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.4f);
        animator.setDuration(1100L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }
}
