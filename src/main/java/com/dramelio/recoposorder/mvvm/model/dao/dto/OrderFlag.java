/*
 * Defines two integer order flags, 1 for merged-table and 2 for split-table orders.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

public interface OrderFlag {
    int IS_MERGE_TABLE_ORDER = 1;
    int IS_SPLIT_TABLE_ORDER = 2;
}
