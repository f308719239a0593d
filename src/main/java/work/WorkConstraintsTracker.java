package work;

import a2.o_2;

import android.content.Context;

import r1.j_2;

import x1.e_2;
import x1.f_2;
import x1.g;
import x1.h_2;

/**
 * Manages constraint controllers to track various constraints for execution.
 */
public class WorkConstraintsTracker implements x1.c_2.a_2 {

    public static final String TAG = j_2.e("WorkConstraintsTracker");

    public final ConstraintsCallback callback;
    public final x1.c_2<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, d2.a_2 workManagerTaskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // All controllers get the application context rather than the passed context. Array order
        // decides which controller is checked, and logged, first.
        this.controllers = new x1.c_2<?>[]{
                new x1.a_2(appContext, workManagerTaskExecutor),
                new x1.b_2(appContext, workManagerTaskExecutor),
                new h_2(appContext, workManagerTaskExecutor),
                new x1.d_2(appContext, workManagerTaskExecutor),
                new g(appContext, workManagerTaskExecutor),
                new f_2(appContext, workManagerTaskExecutor),
                new e_2(appContext, workManagerTaskExecutor)
        };
        // One lock guards check, replace and reset, so these never interleave.
        this.lock = new Object();
    }

    /**
     * Verifies that all the constraints for the given work are met.
     *
     * @param workSpecId The {@code id} to check
     * @return True if all constraints are met
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        // Returns false at the first controller whose b is non-null, whose c accepts b, and whose
        // a contains the id. Later controllers are not consulted.
        synchronized (this.lock) {
            for (x1.c_2 constraintController : this.controllers) {
                Object currentValue = constraintController.b;
                if (currentValue != null && constraintController.c(currentValue) && constraintController.a.contains(workSpecId)) {
                    j_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }

            // A controller whose b is still null never blocks, so work passes before any value
            // arrives.
            return true;
        }
    }

    /**
     * Replaces the list of constrained work.
     */
    public void replaceWork(Iterable<o_2> workSpecs) {
        synchronized (this.lock) {

            // Order matters: first clear d on every controller, then hand all of them the new
            // work, then set d back to this tracker. In both the first and last pass, e runs only
            // where d actually changes.
            x1.c_2<?>[] controllers;

            controllers = this.controllers;
            for (x1.c_2 controller : controllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }

            controllers = this.controllers;
            for (x1.c_2<?> controller : controllers) {
                controller.d(workSpecs);
            }

            controllers = this.controllers;
            for (x1.c_2 controller : controllers) {
                // Skips controllers already pointing here, so e is not called twice for them.
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }

        }
    }

    /**
     * Resets the tracker.
     */
    public void reset() {
        synchronized (this.lock) {
            for (x1.c_2 controller : this.controllers) {
                // Empty controllers are skipped, so controller.c.b runs only for controllers that
                // had ids to clear.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }

        }
    }


}
