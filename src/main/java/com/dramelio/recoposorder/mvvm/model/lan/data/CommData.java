/*
 * Mutable holder pairing a Device with a raw byte array; setters store the given references and
 * getters return them.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

public class CommData {

    private Device device;

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public Device getDevice() {
        return device;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
