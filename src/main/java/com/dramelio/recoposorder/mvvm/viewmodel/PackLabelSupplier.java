/*
 * Kotlin Function0 singleton whose invoke returns the pack label string resource, backing
 * OrderProductRemarkViewModel's lazy packLabel.
 */
package com.dramelio.recoposorder.mvvm.viewmodel;

import app.lan.sync.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dramelio.recoposorder.R;

// 延迟读取外带标签文本
public final class PackLabelSupplier extends Lambda implements Function0 {
    public static final PackLabelSupplier INSTANCE = new PackLabelSupplier();

    @Override
    public Object invoke() {
        return CommonUtils.getStringRes(R.string.order_product_remark_pack);
    }

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public PackLabelSupplier() {
        super(0);
    }
}
