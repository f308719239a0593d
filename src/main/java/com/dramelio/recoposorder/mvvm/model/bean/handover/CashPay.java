package com.dramelio.recoposorder.mvvm.model.bean.handover;

import java.util.LinkedHashMap;

/**
 * A cash payment line of a handover as the master sends it. No field is read on this device, so
 * the record keeps every field it arrives with and is stored unchanged.
 */
public class CashPay extends LinkedHashMap<String, Object> {
}
