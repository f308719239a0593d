package com.dramelio.recoposorder.mvvm.model.bean;

import java.util.LinkedHashMap;

/**
 * A whole-order discount of an order as the master sends it. No field is read on this device, so
 * the record keeps every field it arrives with and is stored and sent back unchanged.
 */
public class Discount extends LinkedHashMap<String, Object> {
}
