/*
 * Holds a member card's id and number together with its list of per-device permission records, and
 * makes independent copies of itself through clone. MemberCardDeviceDtoDao stores it with the card
 * id as key and the device list in one converted column.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.MemberCardDevice;

import java.util.ArrayList;
import java.util.List;

public class MemberCardDeviceDto implements Cloneable {
    private String memberCardId;            //会员卡id
    private String memberCard;              //会员卡号
    private List<MemberCardDevice.Device> devices;     //会员卡设备表

    public MemberCardDeviceDto(String memberCardId, String memberCard, List<MemberCardDevice.Device> devices) {
        this.memberCardId = memberCardId;
        this.memberCard = memberCard;
        this.devices = devices;
    }

    public MemberCardDeviceDto() {
    }

    public List<MemberCardDevice.Device> getDevices() {
        return devices;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public void setDevices(List<MemberCardDevice.Device> devices) {
        this.devices = devices;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }


    /**
     * Returns a fresh instance rather than the super.clone result. The strings are shared, since
     * they are immutable, while the list and every Device are new, so clearing or editing the
     * copy's devices leaves the original untouched.
     */
    @Override
    public MemberCardDeviceDto clone() throws CloneNotSupportedException {
        MemberCardDeviceDto temp = (MemberCardDeviceDto) super.clone();
        temp = new MemberCardDeviceDto();
        temp.setMemberCard(this.memberCard);
        temp.setMemberCardId(this.memberCardId);

        // 注意：这里一定要new 一个新的List，否则调用clear会同时在原来对象的List调用clear方法！
        List<MemberCardDevice.Device> devices = new ArrayList<>();
        // Requires a non-null devices list. Each Device is rebuilt from its getters through the
        // eight-argument constructor.
        for (MemberCardDevice.Device device : this.devices) {
            devices.add(new MemberCardDevice.Device(device.getDeviceId(), device.getDevicesName(),
                    device.getPermitOpenCard(),
                    device.getPermitRecharge(),
                    device.getPermitRefundCard(),
                    device.getPermitDestroyCard(),
                    device.getUpdateBy(),
                    device.getUpdateTime()));

        }
        temp.devices = new ArrayList<>();
        temp.devices.addAll(devices);
        return temp;
    }
}
