package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

public final class ValidatedListFactory {

    /**
     * 校验传入的列表参数后，返回一个新的空列表
     */
    public static ArrayList createCheckedList(List<?> checkWhat, String checkName) {
        // Only checks checkWhat. The returned list is new and empty, not a copy.
        NullChecks.checkNotNull(checkWhat, checkName);
        return new ArrayList<>();
    }
}
