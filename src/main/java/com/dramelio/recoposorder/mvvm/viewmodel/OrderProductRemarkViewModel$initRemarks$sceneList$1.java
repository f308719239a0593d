package com.dramelio.recoposorder.mvvm.viewmodel;

import com.dramelio.recoposorder.mvvm.model.bean.QuickReason;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @see OrderProductRemarkViewModel#loadRemarks
 */
public final class OrderProductRemarkViewModel$initRemarks$sceneList$1 extends TypeToken<List<? extends QuickReason.Scene>> {
}
