/*
 * Serializable entry that names one product choice by product, category and specs id. It also
 * holds a quantity, a max, a fluctuation amount, three optional member prices and an attached
 * Product. String id getters return an empty string for a null field. Nothing here keeps productId
 * in step with the attached Product's own data.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.io.Serializable;

public class Food implements Serializable {
    private String productId;
    private String categoryId;
    private String specsId;
    private int quantity;
    private double fluctuation;
    private int max;
    /**
     * The member prices are boxed so that null can mean no price, which stays distinct from 0.0.
     * Unboxing a null price into a double throws NullPointerException.
     */
    private Double memberPrice1;
    private Double memberPrice2;
    private Double memberPrice3;

    private Product product;

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public double getFluctuation() {
        return fluctuation;
    }

    public int getMax() {
        return max;
    }

    public Double getMemberPrice1() {
        return memberPrice1;
    }

    public Double getMemberPrice2() {
        return memberPrice2;
    }

    public Double getMemberPrice3() {
        return memberPrice3;
    }

    /**
     * Returns the stored reference, or null when no Product was attached.
     */
    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpecsId() {
        return specsId == null ? "" : specsId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFluctuation(double fluctuation) {
        this.fluctuation = fluctuation;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMemberPrice1(Double memberPrice1) {
        this.memberPrice1 = memberPrice1;
    }

    public void setMemberPrice2(Double memberPrice2) {
        this.memberPrice2 = memberPrice2;
    }

    public void setMemberPrice3(Double memberPrice3) {
        this.memberPrice3 = memberPrice3;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }
}
