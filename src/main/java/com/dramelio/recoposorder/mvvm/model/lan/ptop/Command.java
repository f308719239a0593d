/*
 * Fluent holder for a destination IP, a CommandBean payload and a Callback, where each setter
 * returns this so that calls can be chained. getByteData serialises the payload to JSON with
 * GsonUtil and returns the bytes that OrderHelper.encodeLengthPrefixed makes from that JSON.
 * Callback offers hooks for success, error and a received CommandBean.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop;

import app.lan.sync.OrderHelper;

import com.melvitix.tool.util.GsonUtil;

public class Command {

    private String destIp;

    private CommandBean data;

    private Callback callback;

    public byte[] getByteData() {
        String json = GsonUtil.toJson(data);
        return OrderHelper.encodeLengthPrefixed(json);
    }

    public Callback getCallback() {
        return callback;
    }

    public CommandBean getData() {
        return data;
    }

    public String getDestIp() {
        return destIp;
    }

    public Command setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public Command setData(CommandBean data) {
        this.data = data;
        return this;
    }

    public Command setDestIp(String destIp) {
        this.destIp = destIp;
        return this;
    }

    public interface Callback {

        void onSuccess();

        void onError(Exception e);

        void onReceived(CommandBean commandBean);
    }
}
