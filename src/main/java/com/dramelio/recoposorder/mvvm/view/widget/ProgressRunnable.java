/*
 * A Runnable that, when run, stores value as the seek bar's thumbState and calls invalidate so the
 * bar redraws with it.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

public final class ProgressRunnable implements Runnable {
    
    public final SimpleSeekBar seekBar;
    public final int value;
    
    @Override
    public final void run() {
        SimpleSeekBar seekBar = this.seekBar;
        seekBar.thumbState = this.value;
        seekBar.invalidate();
    }
    
    public ProgressRunnable(SimpleSeekBar seekBar, int value) {
        this.seekBar = seekBar;
        this.value = value;
    }
}
