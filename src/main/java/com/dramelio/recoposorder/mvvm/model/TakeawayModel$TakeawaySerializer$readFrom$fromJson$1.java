/*
 * Gson type token that captures List<Takeaway>, so Gson can build a typed takeaway list from JSON.
 */
package com.dramelio.recoposorder.mvvm.model;

import com.dramelio.recoposorder.mvvm.model.bean.Takeaway;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TakeawayModel$TakeawaySerializer$readFrom$fromJson$1 extends TypeToken<List<Takeaway>> {
    public TakeawayModel$TakeawaySerializer$readFrom$fromJson$1() {
    }
}
