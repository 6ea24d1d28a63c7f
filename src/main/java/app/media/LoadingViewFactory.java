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

import app.rx.RxSchedulers;

import common.Optional;

import app.wallet.assets.AssetDetailsFragment;

/**
 * The type code decides how target is cast and what invoke returns.
 */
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
                qn.f_2 subscription = presenter.subscription;
                // Dispose any earlier subscription first, so a reload never leaves two streams
                // updating the presenter.
                if (subscription != null) {
                    nn.b_2.a(subscription);
                }
                vn.A_2 source = presenter.repository.observe();
                vn.n_2 wrapped = new vn.n_2<>(source);
                PreviewAction previewAction = new PreviewAction(presenter, 7);
                wn.k_2 previewMapped = new wn.k_2<>(wrapped, previewAction);
                WalletResultMapper resultMapper = new WalletResultMapper<>(presenter);
                wn.k_2 resultMapped = new wn.k_2<>(previewMapped, resultMapper);
                CreateTransactionMapper transactionMapper = new CreateTransactionMapper<>(presenter);
                // Mapping runs on the io scheduler, and results are delivered on the main thread.
                wn.r_2 scheduled = RxSchedulers.observeOnMain(RxSchedulers.subscribeOnIo(new wn.k_2<>(resultMapped, transactionMapper)));
                LoginActionHandler loginActionHandler = new LoginActionHandler(presenter, 5);
                wn.h_2 handled = new wn.h_2<>(scheduled, loginActionHandler);
                io.reactivex.rxjava3.functions.Action reloadAction = () -> presenter.reload();
                // The new subscription is stored so the next call can dispose it.
                presenter.subscription = new wn.f_2<>(handled, reloadAction).m(new TransferResultConsumer<>(presenter), new RefreshActionHandler(presenter, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(Arrays.copyOf(new Animator[]{ButtonAnimations.create(((SendInputViewHolder) target).binding.shimmer.root, 0.4f, 0L, 0L, null, 0,
                        Integer.valueOf(-1), 30)}, 1));
                uo.c_2 random = uo.c_2.q;
                // Random delay and duration, e.g. 0 to 200 ms and 400 to 800 ms, keep shimmer rows
                // out of step.
                animatorSet.setStartDelay(random.f(0L, 200L));
                animatorSet.setDuration(random.f(400L, 800L));
                return animatorSet;
            }
            default: {
                AssetDetailsFragment.Factory factory = AssetDetailsFragment.factory;
                // Returns an Optional, which may be empty if the argument was not supplied.
                return new Optional<>(((AssetDetailsFragment) target).requireArguments().getParcelable("asset_network_view_model"));
            }
        }
    }
}
