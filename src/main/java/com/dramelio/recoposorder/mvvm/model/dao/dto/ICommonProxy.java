/*
 * Declares one accessor through which an implementer supplies a CommonDiscountProxy.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.CommonDiscountProxy;

public interface ICommonProxy {
    public CommonDiscountProxy commonProxy();
}
