/*
 * Extends the empty base with a plain pending flag and a loading LiveData that starts at false.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class BusyViewModel extends BaseStateViewModel {

    public boolean pending;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
}
