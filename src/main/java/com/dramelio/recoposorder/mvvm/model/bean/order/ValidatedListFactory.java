/*
 * Checks through Kotlin's Intrinsics that the given list is not null, failing with the supplied
 * name. It then returns a new empty ArrayList that has no link to the argument.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatedListFactory {

    /**
     * 校验传入的列表参数后，返回一个新的空列表
     */
    public static ArrayList createCheckedList(List<?> checkWhat, String checkName) {
        Intrinsics.checkNotNull(checkWhat, checkName);
        return new ArrayList<>();
    }
}
