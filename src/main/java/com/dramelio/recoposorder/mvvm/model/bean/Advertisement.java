/*
 * Plain holder for an advertisement's settings: the ad type, the image list, the time display
 * color and position, and the interval. No accessor checks or defaults a value, so an unset
 * imgList stays null and the numeric fields read as zero.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

import java.util.List;

public class Advertisement {

    private int adType;//广告类型
    private List<String> imgList;//图片列表
    private int timeColor;//时间显示颜色
    private long timeInterval;//广告时间间隔
    private int timePosition;//时间显示位置

    public int getAdType() {
        return adType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }
}
