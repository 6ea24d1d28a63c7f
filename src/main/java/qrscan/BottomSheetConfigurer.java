package qrscan;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.J_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui2.QrScanFragment;

import navigation.FragmentNavigator;

import sheets.SheetConfigurer;

public final class BottomSheetConfigurer implements SheetConfigurer {
    @Override
    public final void configure(J_2 fragmentManager, BottomSheetBehavior<FragmentContainerView> behavior) {
        // The behavior argument is unused. This only opens a QR scan screen accepting any wallet.
        FragmentNavigator.openScreen$default(fragmentManager, QrScanFragment.Factory.newInstance(QrScanFragment.Factory.ScanArgs.AnyWallet.INSTANCE), null, null, 0, null, null, 126);
    }
}
