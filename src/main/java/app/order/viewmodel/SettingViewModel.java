/*
 * Keeps one observable integer, updateState, beside BaseStateViewModel's state; observers read 0
 * until a new value is set.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class SettingViewModel extends BaseStateViewModel {
    /**
     * Starts at 0.
     */
    public final MutableLiveData<Integer> updateState;

    public SettingViewModel() {
        Integer zero = Integer.valueOf(0);
        new MutableLiveData<>(zero);
        updateState = new MutableLiveData<>(zero);
    }
}
