/*
 * Zero-argument Kotlin function whose type selects one of four jobs on the stored target. It finds
 * a LinearLayout inside a LoadingErrorView, restarts a WalletTransferPresenter's transfer chain,
 * builds a randomized shimmer AnimatorSet for a SendInputViewHolder, or reads a parcelable
 * argument from an AssetDetailsFragment. The target is cast on each call, so a mismatched target
 * and type only fails with ClassCastException when invoked.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.LinearLayout;

import io.noone.ui_components.ui.LoadingErrorView;

import java.util.Arrays;

import app.ui.holder2.SendInputViewHolder;

import app.payment.WalletResultMapper;
import app.payment.WalletTransferPresenter;
import app.payment.CreateTransactionMapper;
import app.payment.TransferResultConsumer;

import app.transaction.preview.PreviewAction;

import app.exchange.LoginActionHandler;
import app.exchange.RefreshActionHandler;

import schedulers.RxSchedulers;

import common.Optional;

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import app.wallet.assets.AssetDetailsFragment;

public final class LoadingViewFactory implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public LoadingViewFactory(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                int stable = LoadingErrorView.$stable;
                return (LinearLayout) ((LoadingErrorView) target).findViewById(2131363303);
            }
            case 1: {
                WalletTransferPresenter presenter = (WalletTransferPresenter) target;
                // Any earlier subscription is handed to nn.b_2.a before the field is overwritten.
                // The new subscription is stored so the next call can do the same.
                io.reactivex.rxjava3.disposables.Disposable subscription = presenter.subscription;
                if (subscription != null) {
                    nn.b_2.a(subscription);
                }
                io.reactivex.rxjava3.core.Observable source = presenter.repository.observe();
                // firstOrError takes only the first emitted value, and a source that completes
                // empty signals NoSuchElementException.
                io.reactivex.rxjava3.core.Single wrapped = source.firstOrError();
                PreviewAction previewAction = new PreviewAction(presenter, 7);
                SingleFlatMap previewMapped = new SingleFlatMap<>(wrapped, previewAction);
                WalletResultMapper resultMapper = new WalletResultMapper(presenter);
                SingleFlatMap resultMapped = new SingleFlatMap<>(previewMapped, resultMapper);
                CreateTransactionMapper transactionMapper = new CreateTransactionMapper(presenter);
                // The three flatMaps run in order, each feeding its result to the next. The whole
                // chain is wrapped by subscribeOnIo and then observeOnMain.
                io.reactivex.rxjava3.core.Single scheduled = RxSchedulers.observeOnMain(RxSchedulers.subscribeOnIo(new SingleFlatMap<>(resultMapped, transactionMapper)));
                LoginActionHandler loginActionHandler = new LoginActionHandler(presenter, 5);
                SingleDoOnSuccess handled = new SingleDoOnSuccess<>(scheduled, loginActionHandler);
                io.reactivex.rxjava3.functions.Action reloadAction = () -> presenter.reload();
                // presenter.reload runs whenever this subscription is disposed. Successes go to
                // TransferResultConsumer and errors go to RefreshActionHandler.
                presenter.subscription = new SingleDoOnDispose<>(handled, reloadAction).subscribe(new TransferResultConsumer(presenter), new RefreshActionHandler(presenter, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(Arrays.copyOf(new Animator[]{ViewUtils.animateAlpha(((SendInputViewHolder) target).binding.shimmer.getRoot(), 0.4f, 0L, 0L, null, 0,
                        Integer.valueOf(-1), 30)}, 1));
                kotlin.random.Random.Default random = kotlin.random.Random.Default;
                // nextLong's upper bound is exclusive, so the delay falls in 0 to 199 ms and the
                // duration in 400 to 799 ms. setDuration on the set overrides the child animator's
                // own duration.
                animatorSet.setStartDelay(random.nextLong(0L, 200L));
                animatorSet.setDuration(random.nextLong(400L, 800L));
                return animatorSet;
            }
            default: {
                AssetDetailsFragment.Factory factory = AssetDetailsFragment.factory;
                // requireArguments throws when the fragment has no arguments, and a missing key
                // passes null into Optional.
                return new Optional<>(((AssetDetailsFragment) target).requireArguments().getParcelable("asset_network_view_model"));
            }
        }
    }
}
