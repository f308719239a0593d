/*
 * Editor for the server base URL. The text field starts with the stored "baseUrl" preference, or a
 * fixed fallback URL when none is stored. A spinner lists the ServerAddress labels and preselects
 * the entry whose URL matches; picking another entry writes its URL into the field. Saving is
 * handled by the ViewClickListener on tvSave, and the keyboard is hidden on pause.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.callback.ViewClickListener;
import app.binding.AddressEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingPortActivity extends BaseActivity<AddressEditBinding> {
    public static final int DEFAULT_PORT_INDEX = 0;

    /**
     * Labels in ServerAddress.values() order, so a spinner position is also an index into
     * values().
     */
    public final List<String> portNames = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(((AddressEditBinding) this.binding).getRoot());
    }

    @Override
    public void initView() {
        String baseUrl = SharedPrefsUtil.getString(BaseAppliction.context, "baseUrl");
        // A missing preference falls back to the built-in URL, which may also match a preset.
        if (baseUrl == null) {
            baseUrl = "https://api.orderserver.example/pos/";
        }
        ((AddressEditBinding) this.binding).etAddress.setText(baseUrl);
        ServerAddress[] ports = ServerAddress.values();
        ArrayList names = new ArrayList<>(ports.length);
        for (ServerAddress port : ports) {
            names.add(port.label);
        }
        this.portNames.addAll(names);
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_select_port, this.portNames);
        adapter.setDropDownViewResource(R.layout.spinner_item_dropdown_port);
        ((AddressEditBinding) this.binding).spinner.setAdapter(adapter);
        // Preselect the entry whose URL matches the stored base URL.
        ServerAddress[] portValues = ServerAddress.values();
        // If no preset matches, the spinner keeps its default selection. If several match, the
        // last one wins, because each match calls setSelection again.
        int index = 0;
        for (ServerAddress port : portValues) {
            int nextIndex = index + 1;
            if (Intrinsics.areEqual(port.url, baseUrl)) {
                ((AddressEditBinding) this.binding).spinner.setSelection(index);
            }
            index = nextIndex;
        }
        ((AddressEditBinding) this.binding).spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner reports its first selection on layout; that one keeps the stored address.
            boolean laidOut;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skipping the first callback keeps a stored custom URL in the field even when the
                // spinner shows a preset that does not match it.
                if (!laidOut) {
                    laidOut = true;
                    return;
                }
                BaseActivity activity = SettingPortActivity.this;
                int portIndex = SettingPortActivity.DEFAULT_PORT_INDEX;
                // position indexes values() directly, which works because portNames was built in
                // the same order.
                String url = ServerAddress.values()[position].url;
                ((AddressEditBinding) activity.binding).etAddress.setText(url);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
    }

    @Override
    public void initData() {
        ((AddressEditBinding) this.binding).tvSave.setOnClickListener(new ViewClickListener(this, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_port;
    }

}
