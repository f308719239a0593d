package app.ui.adapter;

import androidx.lifecycle.LiveData;

/**
 * Overrides g and h with empty bodies, so neither inherited version runs.
 */
public class ActiveLiveData<T> extends LiveData<T> {

    @Override
    public void g(){}

    @Override
    public void h(){}
}
