package work;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages constraint controllers to track various constraints for execution.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor workManagerTaskExecutor, WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // All controllers get the application context rather than the passed context. Array order
        // decides which controller is checked, and logged, first.
        Trackers trackers = new Trackers(appContext, workManagerTaskExecutor);
        this.controllers = new ConstraintController<?>[]{
                new BatteryChargingController(trackers.getBatteryChargingTracker()),
                new BatteryNotLowController(trackers.getBatteryNotLowTracker()),
                new StorageNotLowController(trackers.getStorageNotLowTracker()),
                new NetworkConnectedController(trackers.getNetworkStateTracker()),
                new NetworkUnmeteredController(trackers.getNetworkStateTracker()),
                new NetworkNotRoamingController(trackers.getNetworkStateTracker()),
                new NetworkMeteredController(trackers.getNetworkStateTracker())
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
        // Returns false at the first controller whose current value is known, constrains, and
        // whose matching work contains the id. Later controllers are not consulted.
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.controllers) {
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }

            // A controller without a value yet never blocks, so work passes before any value
            // arrives.
            return true;
        }
    }

    /**
     * Replaces the list of constrained work.
     */
    public void replaceWork(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {

            // Order matters: first clear the callback on every controller, then hand all of them
            // the new work, then set the callback back to this tracker. In both the first and last
            // pass, the controller reports only where the callback actually changes.
            ConstraintController<?>[] controllers;

            controllers = this.controllers;
            for (ConstraintController<?> controller : controllers) {
                if (controller.getCallback() != null) {
                    controller.setCallback(null);
                }
            }

            controllers = this.controllers;
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            controllers = this.controllers;
            for (ConstraintController<?> controller : controllers) {
                // Skips controllers already pointing here, so they do not report twice.
                if (controller.getCallback() != this) {
                    controller.setCallback(this);
                }
            }

        }
    }

    /**
     * Resets the tracker.
     */
    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController<?> controller : this.controllers) {
                // The controller stops listening to its tracker only if it had work to clear.
                controller.reset();
            }

        }
    }

    /**
     * Passes on the work among workSpecs that no controller constrains any longer.
     */
    @Override
    public void onConstraintMet(List<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            List<WorkSpec> unconstrained = new ArrayList<>();
            for (WorkSpec workSpec : workSpecs) {
                if (areAllConstraintsMet(workSpec.id)) {
                    Logger.get().debug(TAG, "Constraints met for " + workSpec);
                    unconstrained.add(workSpec);
                }
            }
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrained);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecs);
            }
        }
    }
}
