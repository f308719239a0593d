/*
 * Singleton whose instance is built once, when getImpl first loads the holder class under JVM
 * class-initialisation rules. sendCommand wraps each Command in a CommandRunnable and submits it
 * to LanTaskExecutor.executor.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop;

import app.lan.sync.LanTaskExecutor;

public class CommunicatorImpl implements Communicator {

    private CommunicatorImpl() {
        // private
    }

    public static CommunicatorImpl getImpl() {
        return CommunicatorImplHolder.sInstance;
    }

    @Override
    public void sendCommand(Command command) {
        LanTaskExecutor.executor.execute(new CommandRunnable(command));
    }

    public static class CommunicatorImplHolder {
        private static final CommunicatorImpl sInstance = new CommunicatorImpl();

        private CommunicatorImplHolder() {
            // private
        }
    }
}
