package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Stream of language codes to pick from, an RxJava Observable. A missing (null) code is sent as
 * "", so the callers' empty-filter drops it.
 */
public final class LocaleObservable extends Observable<String> {
    private final ObservableSource<String> source;

    private LocaleObservable(ObservableSource<String> source) {
        this.source = source;
    }

    /** The given codes in order: saved one first, then the default. */
    public static LocaleObservable just(String first, String second) {
        return new LocaleObservable(Observable.just(orEmpty(first), orEmpty(second)));
    }

    public static LocaleObservable of(String first, String second) {
        return just(first, second);
    }

    /** Everything from first, then everything from second. */
    public static LocaleObservable combine(ObservableSource<String> first,
                                           ObservableSource<String> second) {
        return new LocaleObservable(Observable.concat(first, second));
    }

    private static String orEmpty(String code) {
        return code == null ? "" : code;
    }

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        source.subscribe(observer);
    }
}
