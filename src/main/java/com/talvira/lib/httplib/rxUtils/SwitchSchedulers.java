package com.talvira.lib.httplib.rxUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and delivers results on the main thread.
 * The transformer is raw: callers pass either the stream's own type or the type inside its
 * HttpResponse as T (SwitchSchedulers.<Model>applySchedulers() on Observable<HttpResponse<Model>>),
 * and it fits both.
 */
public class SwitchSchedulers {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
