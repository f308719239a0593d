/*
 * Persists the shop as JSON encoded with AppConfig.secretKey in a single file under the storage
 * directory, and reads it back; getCurrentShop prefers the in-memory shop from AppState and falls
 * back to the file. save and getShopSetting are plain aliases.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import com.dramelio.recoposorder.mvvm.model.bean.Shop;
import com.melvitix.tool.util.FileUtil;
import com.melvitix.tool.util.GsonUtil;

import app.config.AppConfig;
import app.state.AppState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import util.CommonUtils;

/**
 * 功能: 门店存取类
 */
public class ShopStorage {
    /**
     * Fixed at class load: the file prefix plus .si, or ShopInfo.si when no prefix is set.
     */
    public static String SHOP_FILE = "/" + (AppConfig.filePrefix == null ? "ShopInfo" : AppConfig.filePrefix) + ".si";

    /**
     * 加载已存储的本地门店
     *
     * @return 门店
     */
    public static Shop loadShop() {
        // Returns null when no storage directory is set, the file is absent, or reading fails.
        if (AppConfig.storageDir != null) {
            String fileName = AppConfig.storageDir + SHOP_FILE;
            String encryptedContent = null;
            try {
                if (new File(fileName).exists()) {
                    StringBuilder content = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new FileReader(fileName));
                    String line;
                    // Lines are concatenated without separators, so the stored text must not
                    // depend on line breaks.
                    while ((line = reader.readLine()) != null) {
                        content.append(line);
                    }
                    reader.close();
                    encryptedContent = content.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (encryptedContent != null) {
                String decryptContent = CommonUtils.decodeWithKey(encryptedContent, AppConfig.secretKey);
                return GsonUtil.fromJson(decryptContent, Shop.class);
            }
        }
        return null;
    }

    /**
     * @return 当前门店，没有时加载本地存储的门店
     */
    public static Shop getCurrentShop() {
        // A shop loaded from file is not put back into AppState, so each call made while none is
        // set reads the file again.
        return AppState.getShop() == null ? loadShop() : AppState.getShop();
    }

    /**
     * 存储门店
     *
     * @param shop 门店
     */
    public static void saveShop(Shop shop) {
        if (AppConfig.storageDir != null) {
            String encryptedContent = CommonUtils.encodeWithKey(GsonUtil.toJson(shop), AppConfig.secretKey);
            // Append is false, so each save replaces the previous file.
            FileUtil.writeFile(AppConfig.storageDir, SHOP_FILE, encryptedContent, false);
        }
    }

    public static void save(Shop shop) {
        saveShop(shop);
    }

    public static Shop getShopSetting() {
        return getCurrentShop();
    }
}
