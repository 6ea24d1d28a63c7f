/*
 * Reads typed Parcelable arguments from a Bundle: a NorroNexItem list under ARGS_MODELS and a
 * WpOnboardingFragment args object under ARGS. The class-taking getters need API 33, and a missing
 * key yields null.
 */
package app.args;

import android.os.Bundle;

import app.norronex.NorroNexItem;

import app.wallet.onboarding.WpOnboardingFragment;

import java.util.ArrayList;

public final class BundleArgsReader {

    public static ArrayList getArgsModels(Bundle bundle) {
        ArrayList list = (ArrayList) bundle.getParcelableArrayList("ARGS_MODELS", NorroNexItem.class);
        return list;
    }

    public static Object getArgs(Bundle bundle) {
        Object obj = bundle.getParcelable("ARGS", WpOnboardingFragment.WpOnboardingFragmentFactory.Args.class);
        return obj;
    }
}
