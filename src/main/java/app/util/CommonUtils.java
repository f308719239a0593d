package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.melvitix.tool.BaseAppliction;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * App-wide helpers: intents with extras, resources of the application context, table channel
 * flags and small list helpers.
 */
public class CommonUtils {

    /**
     * An intent for cls carrying each pair as an extra (key = first, value = second).
     */
    public static Intent createIntent(Context context, Class<?> cls, Pair... pairs) {
        return util.CommonUtils.createIntent(context, cls, pairs);
    }

    public static String getStringRes(int resId) {
        return BaseAppliction.context.getString(resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(BaseAppliction.context, resId);
    }

    /**
     * The drawable at index; an attribute the set does not define is an error.
     */
    public static Drawable getRequiredDrawable(TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            Drawable drawable = typedArray.getDrawable(index);
            if (drawable != null) {
                return drawable;
            }
        }
        throw new IllegalArgumentException("Attribute not defined in set.");
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static int getChannelFlagsForTable(ShopTableDto table) {
        return util.CommonUtils.getChannelFlagsForTable(table);
    }

    public static boolean hasAnyFlag(int value, int... flags) {
        return util.CommonUtils.hasAnyFlag(value, flags);
    }

    @SafeVarargs
    public static <T> List<T> asMutableList(T... elements) {
        return util.CommonUtils.asMutableList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Returns obj; null is rejected with "name may not be null".
     */
    public static <T> T requireNotNull(T obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return obj;
    }
}
