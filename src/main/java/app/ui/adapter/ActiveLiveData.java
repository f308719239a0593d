package app.ui.adapter;

import androidx.lifecycle.LiveData;

/**
 * Overrides onActive and onInactive with empty bodies, so neither inherited version runs.
 */
public class ActiveLiveData<T> extends LiveData<T> {

    @Override
    protected void onActive(){}

    @Override
    protected void onInactive(){}
}
