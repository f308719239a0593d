/*
 * Gson type token for a list of strings, read by loadRecentIps.
 */
package com.dramelio.recoposorder.mvvm.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettingIntentModel$getRecent3LocalIp$list$1 extends TypeToken<List<? extends String>> {
}
