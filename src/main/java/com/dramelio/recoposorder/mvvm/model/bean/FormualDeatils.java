/*
 * Holds a material's id and name, a usage amount and the name of its measure unit. The id and
 * names are fixed at construction, and only the amount can be changed afterwards through its
 * setter.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import androidx.annotation.NonNull;

public final class FormualDeatils {
    private final String materialId;
    private final String materialName;
    /**
     * This is the only field that is not final; as a double it keeps fractional amounts, but sums
     * of amounts can pick up floating-point rounding.
     */
    private double usageAmount;
    private final String measureName;

    public FormualDeatils(@NonNull String materialId, @NonNull String materialName, double usageAmount, @NonNull String measureName) {
        this.materialId = materialId;
        this.materialName = materialName;
        this.usageAmount = usageAmount;
        this.measureName = measureName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMeasureName() {
        return measureName;
    }

    public double getUsageAmount() {
        return usageAmount;
    }

    public void setUsageAmount(double usageAmount) {
        this.usageAmount = usageAmount;
    }
}
