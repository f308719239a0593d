package com.dramelio.recoposorder.mvvm.viewmodel;

import app.lan.sync.ResUtils;

import a9.a_2;

import app.collections.j_2;

import com.dramelio.recoposorder.R;

// 延迟读取外带标签文本
public final class PackLabelSupplier extends j_2 implements a_2 {
    /**
     * Single shared supplier; invoke reads the pack label string resource each time it is called.
     */
    public static final PackLabelSupplier INSTANCE = new PackLabelSupplier();

    @Override
    public Object invoke() {
        return ResUtils.getStringRes(R.string.order_product_remark_pack);
    }

    public PackLabelSupplier() {
        super(0);
    }
}
