/*
 * A read-only view of a material: id, name, unit and its stock quantity in a given storage.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

public interface IMaterialInStorageMaterial {

    public String getName();

    public String getUnit();

    public double getQuantityInStock(String storageId);

    public String getId();
}
