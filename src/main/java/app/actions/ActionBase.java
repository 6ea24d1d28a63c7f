package app.actions;

import app.base.BasePresenter;

import kotlin.Unit;

import me.dmdev.rxpm.Action;
import me.dmdev.rxpm.Command;
import me.dmdev.rxpm.PresentationModelKt;

/**
 * The model of a SimpleDialogScreen: what its buttons send and what it tells the dialog (shake, close). The kinds' own
 * models extend it.
 */
public abstract class ActionBase extends BasePresenter {

    /** The secondary button tapped (for the full-screen loader: the dialog itself). */
    public final Action<Unit> walletAsset = PresentationModelKt.action(this, null);

    /** The primary button tapped. */
    public final Action<Unit> assetMapper = PresentationModelKt.action(this, null);

    /** Shakes the dialog (a refused try). */
    public final Command<Unit> showEvents = PresentationModelKt.command(this);

    /** Closes the dialog. */
    public final Command<Unit> hideEvents = PresentationModelKt.command(this);

    /** The buttons' taps as the dialog's chain (app.actions.DialogActionFunction kind 0): a tap closes the dialog. */
    public io.reactivex.rxjava3.core.Observable<Unit> mapActions(io.reactivex.rxjava3.core.Observable<Unit> clicks) {
        return clicks.doOnNext(it -> hideEvents.accept(Unit.INSTANCE));
    }
}
