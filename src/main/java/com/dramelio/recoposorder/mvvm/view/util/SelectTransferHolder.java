/*
 * Holds one mutable static list of SelectTransferProduct entries that all callers share; the
 * instance field is always null.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct;

import java.util.ArrayList;
import java.util.List;

public final class SelectTransferHolder {
    public static final SelectTransferHolder instance = null;

    public static List<SelectTransferProduct> selectedTransferProducts = new ArrayList<SelectTransferProduct>();
}
