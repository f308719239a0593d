/*
 * Holds handler adapters per registration tag. When the framework registers a tag, that tag's
 * adapters and then the default ones are added to the dispatcher.
 */
package com.dramelio.recoposorder.andserver.processor.generator;

import android.content.Context;

import app.sync.SyncAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;

import com.yanzhenjie.andserver.DispatcherHandler;

import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

public final class AdapterRegister implements OnRegister {

    /**
     * Keyed by tag; the constructor fills only the default entry, with a single SyncAdapter.
     */
    private Map<String, List<HandlerAdapter>> mMap;

    public AdapterRegister() {
        mMap = new HashMap<>();

        List<HandlerAdapter> localList = new ArrayList<>();
        localList.add(new SyncAdapter()); // 默认的。
        mMap.put("default", localList);
    }

    @Override
    public void onRegister(Context context, String tag, Register target) {
        // Any tag other than default starts from an empty list, so it ends up with just the
        // default adapters.
        List<HandlerAdapter> adapters = mMap.get(tag);
        if (adapters == null) adapters = new ArrayList<>();

        List<HandlerAdapter> defaultAdapters = mMap.get("default"); // 默认的。
        if (defaultAdapters != null && !defaultAdapters.isEmpty())
            adapters.addAll(defaultAdapters);

        if (!adapters.isEmpty()) {
            // target must be a DispatcherHandler, or the cast below throws ClassCastException.
            for (HandlerAdapter adapter : adapters) {
                ((DispatcherHandler) target).addAdapter(adapter);
            }
        }
    }
}
