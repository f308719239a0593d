/*
 * Gathers the device brand, model, Android release and SDK level, heap use and the calling
 * thread's name as readable lines, in that order.
 */
package app.diagnostics;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Device and runtime lines appended to every exception log after the stack trace.
 */
public class ElementProvider {

    public static List<String> getElements() {
        List<String> elements = new ArrayList<>();
        elements.add("Brand: " + Build.BRAND);
        elements.add("Model: " + Build.MODEL);
        elements.add("Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")");
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free, in KB by integer division: 64 MiB total with 16 MiB free
        // gives 49152KB.
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        elements.add("Memory: " + usedKb + "KB used of " + runtime.maxMemory() / 1024 + "KB");
        elements.add("Thread: " + Thread.currentThread().getName());
        return elements;
    }
}
