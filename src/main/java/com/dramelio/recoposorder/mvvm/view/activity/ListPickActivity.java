/*
 * Lets the user pick entries from a string list, keeping selection state in a
 * SelectablePickAdapter. Companion.newIntent packs the title, items, preselected positions and
 * three flags into extras. initView turns those extras into one checked state per item and fills
 * the list. The confirm listener set in initData then reads the adapter's selected positions at
 * click time and returns them as the result, or does nothing when an empty selection is not
 * allowed.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ConfirmTitleBinding;
import app.order.adapter.SelectablePickAdapter;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import util.CommonUtils;

/**
 * Lets the user pick entries of a string list. The result (RESULT_OK) carries the picked indices,
 * ascending, as the Integer list extra "selectedPositionList".
 */
public final class ListPickActivity extends BaseActivity<ConfirmTitleBinding> {
    /**
     * Created in initView. The confirm listener reads it when clicked, so it must already exist by
     * then.
     */
    public SelectablePickAdapter adapter;

    public static final class Companion {
        public static Intent newIntent(Context context, String title, List<String> items, List<Integer> selectedPositions,
                                       boolean allowMultiple, boolean showChecks, boolean allowEmpty) {
            // Both lists are copied into new ArrayLists, and a null selectedPositions becomes an
            // empty list, so initView always finds a list extra from this builder.
            return CommonUtils.createIntent(context, ListPickActivity.class, new Pair[]{
                    new Pair<>("title", title),
                    new Pair<>("items", new ArrayList<>(items)),
                    new Pair<>("selectedPositions", selectedPositions == null ? new ArrayList<Integer>() : new ArrayList<>(selectedPositions)),
                    new Pair<>("allowMultiple", allowMultiple),
                    new Pair<>("showChecks", showChecks),
                    new Pair<>("allowEmpty", allowEmpty)});
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_pick;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        binding.setTitle(intent.getStringExtra("title"));
        // Both flags default to false when the extras are missing.
        adapter = new SelectablePickAdapter(intent.getBooleanExtra("allowMultiple", false), intent.getBooleanExtra("showChecks", false));
        List<String> items = intent.getStringArrayListExtra("items");
        // A missing items extra becomes an empty list, so no states are added and nothing is
        // shown.
        if (items == null) {
            items = new ArrayList<>();
        }
        List<Integer> selected = intent.getIntegerArrayListExtra("selectedPositions");
        // One checked state per item, in the same order as the list.
        for (int i = 0; i < items.size(); i++) {
            // Example: three items with selectedPositions [0, 2] give states true, false, true.
            // Preselected positions beyond the item count are ignored.
            adapter.getSelectedStates().add(selected != null && selected.contains(i));
        }
        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        binding.orderList.setAdapter(adapter);
        // The states are filled before the list is submitted, so they are present when the adapter
        // receives the items.
        adapter.submitList(items);
    }

    @Override
    public void initData() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<Integer> positions = new ArrayList<>(adapter.getSelectedPositions());
                // The default here is true, unlike newIntent, which always sets the flag. Example:
                // with allowEmpty false and nothing checked, the tap is ignored and the screen
                // stays open.
                if (positions.isEmpty() && !getIntent().getBooleanExtra("allowEmpty", true)) {
                    return;
                }
                Intent data = new Intent();
                data.putIntegerArrayListExtra("selectedPositionList", positions);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
