package com.melvitix.tool.util;

import android.content.Context;

/**
 * Holds the application context; {@link AppInitializer#init()} sets it.
 */
public class AppContext {

    public static Context context;
}
