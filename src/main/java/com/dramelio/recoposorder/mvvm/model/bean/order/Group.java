/*
 * Serializable, cloneable option group with an id, name, type code and a max, holding the Food
 * choices offered and the Products selected. clone makes a shallow copy via Object.clone, so the
 * copy shares the foods and selected lists with the original. Adding a selection through either
 * object therefore shows up in both.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.io.Serializable;
import java.util.List;

public class Group implements Serializable, Cloneable {
    private String id;
    private String name;
    private int type;
    private int max;

    private List<Food> foods;
    private List<Product> selected;

    public List<Food> getFoods() {
        return foods;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getMax() {
        return max;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public List<Product> getSelected() {
        return selected;
    }

    public int getType() {
        return type;
    }

    public void setFoods(List<Food> foods) {
        this.foods = foods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(List<Product> selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Group clone() {
        try {
            return (Group) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached only if super.clone throws, which Object.clone does not do for a class that
        // implements Cloneable.
        return null;
    }
}
