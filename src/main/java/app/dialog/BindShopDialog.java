/*
 * Shows a shop-binding confirm dialog or serves as a thread-safe greenDAO IdentityScope, depending
 * on which constructor is used. The four-argument constructor inflates a confirm layout and builds
 * a non-cancelable centered DialogBuilder. It fills in the shop-name prompt, wires the close, No
 * and Yes buttons, and shows the dialog. The no-argument constructor instead creates a map from
 * keys to weak references, guarded by one ReentrantLock. The two shared fields change type with
 * the role, so each method works only for the role whose types it casts to.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.CustomDialog;
import com.melvitix.tool.widget.DialogBuilder;

import app.binding.ConfirmDialogBaseBinding;
import app.lan.sync.CommonUtils;
import app.ui.callback.ActivityResultHandler2;
import app.ui.callback.ViewClickListener;

import kotlin.jvm.functions.Function0;

import org.greenrobot.greendao.identityscope.IdentityScope;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class BindShopDialog implements IdentityScope {

    // Used as a dialog: storage holds the view binding and lock the DialogBuilder.
    // Used as an identity scope: storage holds the map of weak references and lock the ReentrantLock.
    public final Object storage;
    public final Object lock;

    @Override
    public void put(Object key, Object value) {
        ((ReentrantLock) lock).lock();
        try {
            // Values are wrapped in a WeakReference, so the scope never keeps them alive; once a
            // value is collected, get returns null for its key even though the map entry remains.
            putNoLock(key, value);
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }

    @Override
    public Object get(Object key) {
        Reference reference = null;

        ((ReentrantLock) lock).lock();
        try {
            Object value = ((HashMap) this.storage).get(key);
            reference = (Reference) value;
        } finally {
            ((ReentrantLock) lock).unlock();
        }

        return reference != null ? reference.get() : null;

    }

    @Override
    public void remove(Object key) {

        ((ReentrantLock) lock).lock();
        try {
            ((HashMap) storage).remove(key);
        } finally {
            ((ReentrantLock) lock).unlock();
        }


    }

    @Override
    public boolean detach(Object key, Object value) {
        boolean og = false;


        ((ReentrantLock) lock).lock();
        try {
            // get and remove take the same lock again, which a ReentrantLock allows for the
            // holding thread, so the check and the removal run as one step. The match is by
            // identity, and a null value never matches, so detach(key, null) always returns false.
            if (get(key) == value && value != null) {

                remove(key);
                og = true;
            }
        } finally {
            ((ReentrantLock) lock).unlock();
        }
        return og;

    }

    @Override
    public void reserveRoom(int count) {
    }

    @Override
    public void remove(Iterable it) {

        ((ReentrantLock) lock).lock();
        try {
            Iterator iterator = it.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                ((HashMap) storage).remove(item);
            }

        } finally {
            ((ReentrantLock) lock).unlock();
        }


    }

    @Override
    public void clear() {
        ((ReentrantLock) lock).lock();
        try {
            ((HashMap) storage).clear();
        } finally {
            ((ReentrantLock) lock).unlock();
        }

    }

    /**
     * lock and unlock expose the map's ReentrantLock so a caller can bracket several
     * getNoLock/putNoLock calls; each lock() needs a matching unlock() on the same thread, or
     * every locked method on other threads blocks.
     */
    @Override
    public void lock() {
        ((ReentrantLock) lock).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) lock).unlock();
    }

    @Override
    public Object getNoLock(Object key) {
        Reference reference = (Reference) ((HashMap) this.storage).get(key);
        return reference != null ? reference.get() : null;
    }

    @Override
    public void putNoLock(Object key, Object value) {
        ((HashMap) storage).put(key, new WeakReference(value));
    }

    /**
     * Dialog-mode constructor; shopName must be non-null. The map methods cast storage to HashMap
     * and lock to ReentrantLock, so calling them on an instance built here throws
     * ClassCastException.
     */
    public BindShopDialog(Activity activity, String shopName, final Function0 onConfirm, final Function0 onCancel) {


        Intrinsics.checkNotNullParameter(shopName, "shopName");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ConfirmDialogBaseBinding inflated = (ConfirmDialogBaseBinding) ConfirmDialogBaseBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(activity.layoutInflater)");
        storage = inflated;
        DialogBuilder builder = new DialogBuilder(activity, ((ViewDataBinding) storage).getRoot(), Gravity.CENTER);
        ActivityResultHandler2 dismissListener = new ActivityResultHandler2(this, 4);
        CustomDialog innerDialog = builder.dialog;
        innerDialog.dismissListener = dismissListener;
        innerDialog.setCancelable(false);
        builder.cancelable = false;
        // Width is 300 dp converted by ExtUtilKt.dp; -2 is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        builder.setSize(ExtUtilKt.dp(300), -2);
        builder.create();
        this.lock = builder;
        TextView tvContent = ((ConfirmDialogBaseBinding) storage).tvContent;

        String format = CommonUtils.getStringRes(R.string.tips_bind_shop);
        Object[] args = new Object[1];
        args[0] = shopName;
        Object[] objs = args;
        shopName = String.format(format, Arrays.copyOf(objs, objs.length));
        Intrinsics.checkNotNullExpressionValue(shopName, "format(format, *args)");
        tvContent.setText(shopName);

        ((ConfirmDialogBaseBinding) storage).ivClose.setOnClickListener(new ViewClickListener(this, 4));
        ((ConfirmDialogBaseBinding) storage).btnNo.setOnClickListener(new ActionClickListener(onCancel, this, 0));
        ((ConfirmDialogBaseBinding) storage).btnYes.setOnClickListener(new ConfirmClickListener(onConfirm, this));
        if (!((DialogBuilder) lock).isShowing()) {
            ((DialogBuilder) lock).show();
        }

    }

    /**
     * Identity-scope constructor; lock is a ReentrantLock rather than a DialogBuilder here, so the
     * button listeners' casts would fail on this instance.
     */
    public BindShopDialog() {
        storage = new HashMap<>();
        lock = new ReentrantLock();
    }
}
