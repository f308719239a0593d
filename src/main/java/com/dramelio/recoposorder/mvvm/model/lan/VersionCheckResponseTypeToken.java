package com.dramelio.recoposorder.mvvm.model.lan;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.bean.Bean;

/**
 * Keeps the full Bean<RecoPosOrderVersionInfo> type available to Gson despite erasure.
 */
public final class VersionCheckResponseTypeToken extends TypeToken<Bean<RecoPosOrderVersionInfo>> {
}
