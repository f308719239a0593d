/*
 * Pairs a FormualDeatils entry with a count. The entry is fixed at construction, while the count
 * can be changed through setCount.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public final class WaitInvertoryFormula {

    private int count;

    /**
     * Final only for the reference; the state inside the referenced object is not protected by
     * this class.
     */
    private final FormualDeatils formualDeatils;

    public WaitInvertoryFormula(int count, FormualDeatils formualDeatils) {
        this.count = count;
        this.formualDeatils = formualDeatils;
    }

    public final int getCount() {
        return this.count;
    }

    public final FormualDeatils getFormualDeatils() {
        return this.formualDeatils;
    }

    public final void setCount(int count) {
        this.count = count;
    }

}
