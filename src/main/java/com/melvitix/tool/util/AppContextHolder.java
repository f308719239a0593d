package com.melvitix.tool.util;

import android.content.Context;

/**
 * Holds the application context; {@link AppInitializer#init()} sets it.
 */
public class AppContextHolder {

    public static Context context;
}
