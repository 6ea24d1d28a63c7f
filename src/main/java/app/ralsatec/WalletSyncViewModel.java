package app.ralsatec;

import app.alerts2.LockOption;
import app.api3.TransactionRepository;
import app.base.BasePresenter;
import app.event.UiEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import me.dmdev.rxpm.Action;
import me.dmdev.rxpm.DiffStrategy;
import me.dmdev.rxpm.PresentationModelKt;
import me.dmdev.rxpm.State;
import me.dmdev.rxpm.widget.InputControl;
import me.dmdev.rxpm.widget.InputControlKt;
import org.web3j.crypto.MnemonicUtils;
import result.EvmResult;
import timber.log.Timber;

/**
 * The mnemonic import screen's model: the typed phrase, hints for the word being typed (words of
 * the BIP-39 list it begins), and the import on continue, which saves the wallet with the PIN and
 * lock option chosen before (MnemonicImportMapper); a phrase that is not a valid one raises the
 * error flag, a saved wallet is reported to the navigation (ImportStateConsumer). Every
 * subscription is added to the presenter's disposables so it ends with the presenter.
 */
public final class WalletSyncViewModel extends BasePresenter {

    /** How many hints are shown for the word being typed. */
    private static final int MAX_HINTS = 4;

    public final TransactionRepository session;

    public final String pin;

    public final LockOption lockOption;

    public final boolean isRestored;

    public final InputControl mnemonicInput = InputControlKt.inputControl(this, "", null);

    public final State<List<String>> mnemonicHints =
            PresentationModelKt.state(this, Collections.<String>emptyList(), DiffStrategy.EQUALITY);

    public final State<Boolean> mnemonicError = PresentationModelKt.state(this, false, DiffStrategy.EQUALITY);

    public final Action<Unit> backClicks = PresentationModelKt.action(this, null);

    public final Action<Unit> continueClicks = PresentationModelKt.action(this, null);

    /** A tapped hint word (app.cylevan.UiClickListener kind 5): it takes the place of the word being typed. */
    public final Action<CharSequence> balanceState = PresentationModelKt.action(this, null);

    /** Where the hints' words come from (app.buy.Holder kind 6 reads dataSource.hintWords). */
    public final WordSource dataSource = new WordSource();

    /** The word list of the phrases. */
    public static final class WordSource {
        public final HintWords hintWords = new HintWords();
    }

    public static final class HintWords {
        /** The BIP-39 word list. */
        public Observable<List<String>> observe() {
            return Observable.fromCallable(MnemonicUtils::getWords);
        }
    }

    public WalletSyncViewModel(TransactionRepository session, String pin, LockOption lockOption, boolean isRestored) {
        this.session = session;
        this.pin = pin;
        this.lockOption = lockOption;
        this.isRestored = isRestored;
    }

    /** The words of the list that begin the phrase's last word, while that word is being typed. */
    /** The typed phrase with its last, unfinished word replaced by [word], and a space after it. */
    public static String completeWord(String typed, String word) {
        int start = Math.max(Math.max(typed.lastIndexOf(' '), typed.lastIndexOf('\n')), typed.lastIndexOf('\t')) + 1;
        return typed.substring(0, start) + word + " ";
    }

    public static List<String> hintsFor(String text) {
        if (text.isEmpty() || Character.isWhitespace(text.charAt(text.length() - 1))) {
            return Collections.emptyList();
        }
        String[] words = text.trim().split("\\s+");
        String typed = words[words.length - 1].toLowerCase(Locale.ROOT);
        List<String> hints = new ArrayList<>();
        for (String word : MnemonicUtils.getWords()) {
            if (word.startsWith(typed) && !word.equals(typed)) {
                hints.add(word);
                if (hints.size() == MAX_HINTS) {
                    break;
                }
            }
        }
        return hints;
    }

    @Override
    public void bindStreams() {
        getDisposables().add(mnemonicInput.getText().getObservable().subscribe(text -> {
            mnemonicError.accept(false);
            mnemonicHints.accept(hintsFor(text));
        }));
        MnemonicImportMapper importMapper = new MnemonicImportMapper(this);
        getDisposables().add(continueClicks.getObservable()
                .concatMapSingle(click -> importMapper.apply(mnemonicInput.getText().getValue()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImportStateConsumer(this), Timber::e));
        getDisposables().add(balanceState.getObservable().subscribe(word ->
                mnemonicInput.getText().accept(completeWord(mnemonicInput.getText().getValue(), word.toString()))));
        getDisposables().add(backClicks.getObservable().subscribe(click -> getNavigationCommand().accept(UiEvent.Back.INSTANCE)));
    }
}
