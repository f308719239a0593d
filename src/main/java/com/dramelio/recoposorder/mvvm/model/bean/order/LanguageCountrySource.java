/*
 * Source-retention annotation that carries the language-country codes es-MX, in-ID and zh-CN as
 * string constants. The nested Companion repeats the same three values, and COMPANION points to
 * its single instance, so the codes can be reached either way. Because of SOURCE retention, any
 * use of the annotation is dropped at compile time.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LanguageCountrySource {
    public static final String ES_MX = "es-MX";

    public static final String IN_ID = "in-ID";

    public static final String ZH_CN = "zh-CN";

    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final String ES_MX = "es-MX";

        public static final String IN_ID = "in-ID";

        public static final String ZH_CN = "zh-CN";

        public static final Companion $$INSTANCE;

        static {
            $$INSTANCE = new Companion();
        }

        private Companion() {
        }
    }
}
