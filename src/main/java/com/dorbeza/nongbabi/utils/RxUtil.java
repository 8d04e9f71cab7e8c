/*
 * RxJava 2 transformers for network calls, each applied through Observable.compose. One subscribes
 * on the io scheduler and delivers on the Android main thread. The other unwraps a BaseResponse
 * into its data, or into an OtherException error.
 */
package com.dorbeza.nongbabi.utils;

import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.http.OtherException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil{

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyBaseResponseTransform() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> observable) {
                return observable.flatMap(new Function<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(BaseResponse<T> response) throws Exception {
                        // Success needs both code 200 and an available network; a 200 received
                        // while offline falls through to the network error below.
                        if (response.code == 200 && CommonUtils.isNetworkAvailable()) {
                            return justObservable(response.data);
                        } else if (response.code == 402) {
                            return Observable.error(new OtherException(response.message,response.code));
                        }else{
                            // Any other code becomes a 500 error with a fixed network message when
                            // offline, and otherwise an error carrying the server's message and
                            // code.
                            if (!CommonUtils.isNetworkAvailable()) {
                                return Observable.error(new OtherException("网络出错",500));
                            }else {
                                return Observable.error(new OtherException(response.message,response.code));
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits data once and then completes. RxJava 2's create emitter turns a null data into a
     * NullPointerException error instead of an item, and any exception thrown while emitting is
     * passed to onError.
     */
    private static <T> Observable<T> justObservable(final T data){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                try {
                    e.onNext(data);
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }
}
