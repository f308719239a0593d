/*
 * Supplies a second-name setting that is built once, on first request. settingLazy wraps
 * SecondNameSettingFactory, which creates a SecondNameSetting with false, and getSecondNameSetting
 * returns that same object on every later call.
 */
package app.masterdevice;

import android.net.Uri;

import com.dramelio.recoposorder.mvvm.model.bean.SecondNameSetting;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondNameSettingRepo {

    public static final SecondNameSettingRepo INSTANCE;
    public static final Lazy settingLazy;

    static {
        INSTANCE = null;
        Uri.parse(UriConstants.URI_PREFIX + "SecondNameSetting/");
        // kotlin.LazyKt.lazy without a mode is synchronized, so concurrent first calls still
        // create only one instance.
        settingLazy = kotlin.LazyKt.lazy((Function0) SecondNameSettingFactory.INSTANCE);
    }

    public static final SecondNameSetting getSecondNameSetting() {
        return (SecondNameSetting) settingLazy.getValue();
    }

    public static final class SecondNameSettingFactory extends Lambda implements Function0 {

        public static final SecondNameSettingFactory INSTANCE = new SecondNameSettingFactory();

        public Object invoke() {
            return new SecondNameSetting(false);
        }

        public SecondNameSettingFactory() {
            // super(0) sets the lambda's arity to zero, matching Function0.
            super(0);
        }
    }
}
