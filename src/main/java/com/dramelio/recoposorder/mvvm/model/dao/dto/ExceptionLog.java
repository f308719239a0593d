/*
 * Holds one recorded exception: its time, app version, shop and sn, message, stack lines as
 * strings, and an upload status. The String getters turn null into "", so callers always get
 * non-null text for those fields. getElement, the numeric getters and all setters pass values
 * through unchanged.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import java.util.List;

public class ExceptionLog {
    private String id;
    /**
     * 时间戳
     */
    private long time;
    /**
     * 版本号
     */
    private int versionCode;
    /**
     * 版本名称
     */
    private String versionName;
    /**
     * 门店id
     */
    private String shopId;
    /**
     * sn
     */
    private String sn;
    /**
     * 异常信息
     */
    private String message;
    /**
     * 异常栈
     */
    private List<String> element;
    /**
     * 上传状态
     */
    private int uploadStatus;

    public ExceptionLog() {
    }

    /**
     * Stores every argument directly; null Strings are kept as null and only replaced by "" when
     * read back.
     */
    public ExceptionLog( String id, long time, int versionCode, String versionName, String shopId, String sn, String message, List<String> element, int uploadStatus) {
        this.id = id;
        this.time = time;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.shopId = shopId;
        this.sn = sn;
        this.message = message;
        this.element = element;
        this.uploadStatus = uploadStatus;
    }

    /**
     * Unlike the String getters, this returns the stored list reference as is, or null if none was
     * set.
     */
    public List<String> getElement() {
        return element;
    }

    /**
     * An unset id reads back as "", so callers cannot tell an unset id from an empty one through
     * this getter.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public long getTime() {
        return time;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setElement(List<String> element) {
        this.element = element;
    }

    /**
     * Accepts null, which getId then reports as "".
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
