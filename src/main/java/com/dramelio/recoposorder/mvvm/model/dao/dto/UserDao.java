/*
 * Holds one user in memory as a plain bean with no database code, despite its name: credentials,
 * distribution fields and a permission list. Its String getters never return null, because each
 * turns a null field into an empty string. getDistributionRate and getPermissions pass null
 * through unchanged.
 */
package com.dramelio.recoposorder.mvvm.model.dao.dto;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;

import java.util.List;

public class UserDao {

    private String id;
    private String username;
    private String password;
    private String userNumber;// 用户号码
    private String nickName;// 昵称
    private int isDistribution;
    /**
     * Boxed Double, so unlike isDistribution it can be null, and callers unboxing it must check
     * first.
     */
    private Double distributionRate;//意向提成率
    private List<UserPermission> permissions;

    /**
     * Stores the given permissions list reference as passed, without copying it.
     */
    public UserDao(String id, String username, String password, String userNumber, String nickName,
            int isDistribution, Double distributionRate, List<UserPermission> permissions) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.userNumber = userNumber;
        this.nickName = nickName;
        this.isDistribution = isDistribution;
        this.distributionRate = distributionRate;
        this.permissions = permissions;
    }

    /**
     * Leaves every reference field null and isDistribution 0, so the String getters return ""
     * until setters run.
     */
    public UserDao() {
    }

    public Double getDistributionRate() {
        return distributionRate;
    }

    public String getId() {
        // A null id becomes "", so callers can compare or display it without a null check; the
        // other String getters follow the same pattern.
        return id == null ? "" : id;
    }

    public int getIsDistribution() {
        return isDistribution;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public List<UserPermission> getPermissions() {
        // Returns the stored list reference itself, which may be null; changes made through it are
        // seen by this object.
        return permissions;
    }

    public String getUserNumber() {
        return userNumber == null ? "" : userNumber;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setDistributionRate(Double distributionRate) {
        this.distributionRate = distributionRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDistribution(int isDistribution) {
        this.isDistribution = isDistribution;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPermissions(List<UserPermission> permissions) {
        this.permissions = permissions;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
