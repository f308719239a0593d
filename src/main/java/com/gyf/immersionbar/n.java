/*
 * Keeps four lookup tables of request fragments in one process-wide instance, keyed by a platform
 * or androidx FragmentManager or by a string tag. The nested holder b_2 creates that instance the
 * first time it is touched, so it is built once and lazily. Entries are removed asynchronously: a
 * Message whose what is 1 to 4 and whose obj is the key goes to the main-looper Handler e, and
 * handleMessage drops that key from the matching map on the main thread.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class n implements Handler.Callback {
    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;
    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;
    private static final int ID_REMOVE_FRAGMENT_MANAGER_TAG = 3;
    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER_TAG = 4;

    public final String d;
    public final Map<FragmentManager, RequestBarManagerFragment> f;
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestBarManagerFragment> g;
    public final Map<String, RequestBarManagerFragment> h;
    public final Map<String, SupportRequestBarManagerFragment> i;
    public final Handler e;

    public static class b_2 {
        public static final n a = new n();
    }

    private n() {
        // d is the fully qualified ImmersionBar class name followed by a dot, for example
        // "com.gyf.immersionbar.ImmersionBar.".
        d = ImmersionBar.class.getName() + ".";
        f = new HashMap<>();
        g = new HashMap<>();
        h = new HashMap<>();
        i = new HashMap<>();
        e = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handle = true;
        // Each case casts obj to that map's key type, so a message whose obj has the wrong type
        // throws ClassCastException; an unknown what returns false, and the Handler then falls
        // back to its own handleMessage.
        switch (message.what) {
            case ID_REMOVE_FRAGMENT_MANAGER:
                FragmentManager fm = (FragmentManager) message.obj;
                f.remove(fm);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER:
                androidx.fragment.app.FragmentManager supportFm = (androidx.fragment.app.FragmentManager) message.obj;
                g.remove(supportFm);
                break;
            case ID_REMOVE_FRAGMENT_MANAGER_TAG:
                String childFmTag = (String) message.obj;
                h.remove(childFmTag);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER_TAG:
                String supportChildFmTag = (String) message.obj;
                i.remove(supportChildFmTag);
                break;
            default:
                handle = false;
                break;
        }
        return handle;
    }
}
