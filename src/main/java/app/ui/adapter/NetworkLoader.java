/*
 * Gates an Rx request on connectivity and delivers its results to a callback. When online, load
 * subscribes the source on the io scheduler and passes each emitted Bean to BeanHandler.handle and
 * then to callback.onSuccess on the main thread, with errors going to callback.onError. When
 * offline, or when the application context is null, onError is called at once on the caller's
 * thread with a localized disconnected message.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.util.ActivityStack;

import java.util.Objects;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.lan.sync.OrderHelper;
import app.lan.sync.Preconditions;

public class NetworkLoader {

    public interface LoadCallback<T> {
        void onSuccess(T t);
        void onError(Throwable e);
    }

    /*
       results are observed on the main scheduler, the source is subscribed on the io scheduler
     */
    public static <T extends Bean> void load(ObservableSource<T> source, LoadCallback<T> callback) {
        boolean networkAvalible = false;
        Context context = BaseAppliction.context;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 23 and later only the INTERNET capability decides; VALIDATED is logged but
            // not required, so a network that has INTERNET but lacks VALIDATED still counts as
            // online.
            if (Build.VERSION.SDK_INT >= 23 ) {
                Network networkForNetworkCapabilities = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkForNetworkCapabilities);
                // Missing capabilities leave the flag false.
                if (networkCapabilities != null) {
                    OrderHelper.logInfo("Avalible", "NetworkCapalbilities: VALIDATED: " +
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) + " INTERNET: " +
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) + " " +
                            networkCapabilities.toString());
                    OrderHelper.logInfo("Avalible", "NetworkCapalbilities: VALIDATED:" + networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            + " INTERNET:" + networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
                    networkAvalible = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            } else {
                // Older releases fall back to the NetworkInfo connected state.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                networkAvalible = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        }

        if (networkAvalible) {
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Objects.requireNonNull(mainScheduler, "scheduler == null");
            Objects.requireNonNull(source);

            int bufferSize = Observable.bufferSize();
            Preconditions.verifyPositive(bufferSize, "bufferSize");

            // delayError is false, so an error can arrive ahead of items still queued for the main
            // thread, and those items are dropped.
            Observable<T> observableSource = Observable.wrap(source).observeOn(mainScheduler, false, bufferSize);
            Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            // subscribeOn moves the upstream subscription to io even though it comes after
            // observeOn in the chain.
            observableSource.subscribeOn(ioScheduler).subscribe(new Observer<T>() {
                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    callback.onError(throwable);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(T item) {
                    Bean bean = item;
                    BeanHandler.handle(bean);
                    callback.onSuccess(item);
                }
            });
        } else {
            // Delivered synchronously; the message is read through ActivityStack's context, not
            // the application context checked above.
            callback.onError(new Throwable(ActivityStack.getContext().getString(R.string.ERR_INTERNET_DISCONNECTED)));
        }
    }
}
