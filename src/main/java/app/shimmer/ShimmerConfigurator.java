package app.shimmer;

import app.media.ViewUtils;

import android.content.Context;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import containers.AppContainer;

public final class ShimmerConfigurator {
    /**
     * i and i2 go to builder.h and builder.g unchanged; the direction is chosen at random on each
     * call, so repeated shimmers may differ.
     */
    public static void applyShimmerStyle(ShimmerFrameLayout shimmerFrameLayout, Context context, int i, int i2) {
        Shimmer.Builder builder = new Shimmer.ColorHighlightBuilder();
        AppContainer.companion.getClass();
        boolean nextBoolean = AppContainer.shared.random().nextBoolean();
        Shimmer shimmer = builder.a;
        shimmer.o = false;
        // Picks direction 1 or 3 with equal odds.
        shimmer.c = nextBoolean ? 1 : 3;
        shimmer.f = 0;
        shimmer.n = true;
        builder.i(0.0f);
        builder.f(1100L);
        builder.h(i);
        builder.g(i2);
        // The resolved colour replaces only the RGB bits; the alpha comes from what the builder
        // already holds.
        int color = ViewUtils.resolveColor(context, 2130968701);
        // Keeps the alpha of the current color and takes only the RGB part of the resolved one.
        shimmer.e = (color & 0xFFFFFF) | (shimmer.e & (-16777216));
        shimmer.d = ViewUtils.resolveColor(context, 2130968702);
        builder.e(1.0f);
        shimmer.m = 0.0f;
        builder.d(0.05f);
        Shimmer built = builder.build();
        shimmerFrameLayout.setShimmer(built);
    }
}
