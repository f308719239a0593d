package com.dramelio.recoposorder.mvvm.model.lan;

import com.dramelio.recoposorder.mvvm.model.bean.VersionUpdate;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.bean.Bean;

/**
 * Keeps the full Bean<VersionUpdate> type available to Gson despite erasure.
 */
public final class VersionCheckResponseTypeToken extends TypeToken<Bean<VersionUpdate>> {
}
