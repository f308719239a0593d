/*
 * Envelope holding a status code, a message, a typed payload, and the sender's version code,
 * version name and language. Every field is a plain get/set pair with no validation, and success
 * is judged from the code alone.
 */
package com.melvitix.tool.bean;

/**
 * Response and request envelope shared by the cloud API, the master device and LAN peers.
 */
public class Bean<T> {

    /**
     * isSuccess treats 0 as success and every other value as failure.
     */
    private int code;
    private String msg;
    /**
     * The type of the payload is fixed by the caller's type argument; it can be null.
     */
    private T data;
    private int versionCode;
    private String versionName;
    private String language;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The master device answers code 0 on success.
     */
    public boolean isSuccess() {
        // msg and data are not checked, so a successful Bean can still carry null data.
        return code == 0;
    }
}
