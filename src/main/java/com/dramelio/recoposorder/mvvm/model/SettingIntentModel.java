/*
 * Maintains a most-recent-first list of this device's IP addresses, at most three, stored as JSON
 * under the preference key "RecentIpList". recordCurrentIp reads the stored list through
 * loadRecentIps, puts the current address at the front when it is not already first, and writes
 * the result back. loadRecentIps only reads.
 */
package com.dramelio.recoposorder.mvvm.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.IpAddressUtil;
import com.melvitix.tool.util.SharedPrefsUtil;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import util.CommonUtils;

public final class SettingIntentModel {

    /**
     * 读取SharedPreferences中的旧IP列表，如果首项不是当前IP，就将当前IP放到首位，最多保留三个
     */
    public static void recordCurrentIp() {
        String currentIp = IpAddressUtil.getIpAddress();
        // Returns without saving when the address is null or blank.
        if (currentIp == null || StringsKt.isBlank(currentIp)) {
            return;
        }
        // This is a fresh mutable ArrayList, so the in-place edits below change nothing stored
        // until the JSON is rewritten.
        List<String> recent3IpList = loadRecentIps();
        if (recent3IpList.isEmpty()) {
            recent3IpList.add(currentIp);
        } else {
            if (!TextUtils.equals(recent3IpList.get(0), currentIp)) {
                // Example: stored [A, B, C] with current D keeps the first two, A and B, and gives
                // [D, A, B], so the list stays at three.
                if (recent3IpList.size() > 2) {
                    List<String> list;
                    if (2 < recent3IpList.size()) {
                        List<String> arrayList = new ArrayList<>(2);
                        int count = 0;
                        for (String e : recent3IpList) {
                            arrayList.add(e);
                            if (++count == 2) {
                                break;
                            }
                        }
                        list = CommonUtils.optimizeReadOnlyList(arrayList);
                    } else {
                        list = CollectionsKt.toList(recent3IpList);
                    }

                    recent3IpList.clear();
                    recent3IpList.add(currentIp);
                    recent3IpList.addAll(list);
                } else {
                    // With at most two stored entries, for example [A, B], current C is inserted
                    // first and gives [C, A, B].
                    recent3IpList.add(0, currentIp);
                }
            }
        }
        // The list is also rewritten when the current IP is already first, in which case it is
        // unchanged.
        String recentIpsJson = GsonUtil.gson.toJson(recent3IpList, new TypeToken<List<? extends String>>() {
        }.getType());
        SharedPrefsUtil.putString(BaseAppliction.context, "RecentIpList", recentIpsJson);
    }

    public static List<String> loadRecentIps() {
        List<String> recentIps = new ArrayList<>();
        String recentIpsJson = SharedPrefsUtil.getString2(BaseAppliction.context, "RecentIpList");
        // A parse failure is printed and gives an empty list; a null or empty parse result also
        // gives an empty list.
        try {
            List<String> list = GsonUtil.gson.fromJson(recentIpsJson, new SettingIntentModel$getRecent3LocalIp$list$1().getType());
            if (list != null && !list.isEmpty()) {
                recentIps.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recentIps;
    }
}
