/*
 * Splits a product's semicolon-separated remarks into chosen quick reasons and free text, and
 * joins them back. loadRemarks reads cached quick-reason scenes, marks remark parts matching a
 * preset reason as selected and keeps the rest in customRemark. It then pushes the selection and
 * the offered reasons to two adapters. buildRemarks rebuilds the remark string from
 * selectedReasons and customRemark. For takeout products the pack label is handled separately in
 * both directions.
 */
package com.dramelio.recoposorder.mvvm.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.QuickReason;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.ValidatedListFactory;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import util.CollectionUtil;

import app.order.adapter.LabelAdapter;
import app.order.adapter.ReasonAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;



import java.util.ArrayList;
import java.util.List;

public class OrderProductRemarkViewModel extends ViewModel {

    public ReasonAdapter reasonAdapter = new ReasonAdapter();
    public LabelAdapter remarkState = new LabelAdapter();
    public List<QuickReason.Reason> reasons = new ArrayList<>();
    /**
     * Shared by both methods; loadRemarks appends to it without clearing it first.
     */
    public final List<String> selectedReasons = new ArrayList<>();
    public String customRemark = "";

    // 外带
    public final Lazy packLabel = LazyKt.lazy(PackLabelSupplier.INSTANCE);

    public final String getPackLabel() {
        return (String) packLabel.getValue();
    }

    /**
     * 从本地缓存的快捷原因初始化备注:
     * 预设原因放入已选列表, 其余内容作为自定义备注
     */
    public final void loadRemarks(Product product, Function0<Unit> init) {
        String quickReason = SharedPrefsUtil.getString(BaseAppliction.context, "QuickReason");
        TypeToken<List<? extends QuickReason.Scene>> token = new OrderProductRemarkViewModel$initRemarks$sceneList$1();
        // A missing or empty cache entry makes Gson return null, which becomes an empty list.
        List<QuickReason.Scene> sceneList = GsonUtil.gson.fromJson(quickReason, token.getType());
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }

        ArrayList<QuickReason.Scene> validList = ValidatedListFactory.createCheckedList(sceneList, "sceneList");
        // Scenes with id 5 are appended to the factory's list, whose first element supplies the
        // offered reasons; with no element the reasons are empty.
        for (QuickReason.Scene it : sceneList) {
            if (it.getId() == 5) {
                validList.add(it);
            }
        }

        QuickReason.Scene scene = (QuickReason.Scene) CollectionsKt.firstOrNull(validList);
        List<QuickReason.Reason> sceneReasons;
        if (scene == null || (sceneReasons = scene.getReasons()) == null) {
            sceneReasons = new ArrayList<>();
        }
        reasons = sceneReasons;
        // Holds each offered reason's plain text, which remark parts must match exactly.
        final List<String> preset = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sceneReasons, 10));
        for (QuickReason.Reason reason : sceneReasons) {
            preset.add(reason.getQuickReason());
        }

        final StringBuilder inputSb = new StringBuilder();
        String remarks = product.getRemarks();
        if (product.getIsTakeout() == 1) {
            // The label is removed together with its trailing separator when present, so "P;Less
            // ice" leaves "Less ice"; replace drops every occurrence.
            if (remarks.contains(getPackLabel() + ";")) {
                remarks = remarks.replace(getPackLabel() + ";", "");
            } else {
                remarks = remarks.replace(getPackLabel(), "");
            }
            selectedReasons.add(getPackLabel());
        }

        if (!CollectionUtil.isEmpty(remarks)) {
            List<String> inputs = StringsKt.split(remarks, new String[]{";"}, false, 0);
            if (!CollectionUtil.isEmpty(inputs)) {
                for (int idx = 0; idx < inputs.size(); idx++) {
                    String selected = inputs.get(idx);
                    // With preset "Less ice", the parts "Less ice" and "no onion" give selected
                    // [Less ice] and customRemark "no onion"; several unmatched parts are rejoined
                    // with semicolons.
                    if (preset.contains(selected)) {
                        selectedReasons.add(selected);
                    } else {
                        if (inputSb.length() > 0) {
                            inputSb.append(";");
                        }
                        inputSb.append(selected);
                    }
                }
                customRemark = inputSb.toString();
            }
        }

        init.invoke();
        // 刷新
        reasonAdapter.setReasons(selectedReasons);
        reasonAdapter.notifyDataSetChanged();
        remarkState.submitList(selectedReasons);
        reasonAdapter.submitList(reasons);
    }

    public final String buildRemarks(Product cur) {
        StringBuilder remarks = new StringBuilder();
        if (cur.getIsTakeout() == 1) {
            // Removing the label first keeps it from appearing twice, and also takes it out of
            // selectedReasons itself.
            selectedReasons.remove(getPackLabel());

            // The label gets a separator only when other reasons follow; custom text added after
            // it gets its separator from the check below.
            if (CollectionUtil.isNotEmpty(selectedReasons)) {
                remarks.append(getPackLabel()).append(";");
            } else {
                remarks.append(getPackLabel());
            }
        }

        int index = 0;
        // Joins reasons with semicolons and none after the last: takeout with [Less ice] and
        // custom "no onion" gives "P;Less ice;no onion".
        for (String item : selectedReasons) {
            remarks.append(item);
            if (index < selectedReasons.size() - 1) {
                remarks.append(";");
            }
            index++;
        }
        // Custom text is added only when trim's result is non-empty, but the unaltered customRemark
        // is what gets appended.
        String customRemarkStr = StringsKt.trim(customRemark).toString();
        if (!TextUtils.isEmpty(customRemarkStr)) {
            if (!TextUtils.isEmpty(remarks)) {
                remarks.append(";");
            }
            remarks.append(customRemark);
        }
        return remarks.toString();
    }
}
