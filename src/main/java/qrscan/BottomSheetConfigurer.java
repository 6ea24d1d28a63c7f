/*
 * A sheet action that ignores the bottom sheet behavior it is given and replaces the primary
 * content with a QR scan screen for any wallet. It opens the screen through FragmentNavigator with
 * a slide animation, tagged with the QrScanFragment class name.
 */
package qrscan;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui2.QrScanFragment;
import app.ui2.QrScanFragment.Factory.ScanArgs;

import fragment.Animation;
import io.noone.androidwallet.R;
import navigation.FragmentNavigator;
import navigation.TransactionType;

import sheetaction.SheetAction;

public final class BottomSheetConfigurer implements SheetAction {
    @Override
    public final void apply(FragmentManager fragmentManager, BottomSheetBehavior<FragmentContainerView> behavior) {
        FragmentNavigator.openScreen(fragmentManager, QrScanFragment.Factory.newInstance(ScanArgs.AnyWallet.INSTANCE), QrScanFragment.class.getName(), TransactionType.REPLACE, R.id.primary_content, Animation.SLIDE, null);
    }
}
