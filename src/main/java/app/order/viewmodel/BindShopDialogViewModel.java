/*
 * Holds the binding dialog's observable state: whether binding is in progress, the hint text
 * shown, and whether the dialog may be cancelled.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.R;

import app.lan.sync.CommonUtils;

public final class BindShopDialogViewModel extends ViewModel {
    /*
        实时反映是否处于正在绑定的状态
     */
    public MutableLiveData<Boolean> isBinding = new MutableLiveData<Boolean>(false);
    public MutableLiveData<String> hintMessage = new MutableLiveData<>(CommonUtils.getStringRes(R.string.dailog_hint_binding_shop));
    /**
     * Starts false, so the dialog begins non-cancelable.
     */
    public MutableLiveData<Boolean> isCancelable = new MutableLiveData<>(false);


}
