/*
 * TimerTask that calls refreshData(true) on its ShopTableViewModel2 each time it runs, on the
 * timer's thread rather than the main thread.
 */
package app.order.viewmodel;

import java.util.TimerTask;

public final class ShowLoadingTask extends TimerTask {

    public final ShopTableViewModel2 viewModel;

    public ShowLoadingTask(ShopTableViewModel2 shopTableViewModel) {
        this.viewModel = shopTableViewModel;
    }

    @Override
    public void run() {
        this.viewModel.refreshData(true);
    }
}
