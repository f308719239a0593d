/*
 * One-method contract for handing a Command off to be sent.
 */
package com.dramelio.recoposorder.mvvm.model.lan.ptop;

public interface Communicator {

    public void sendCommand(Command command);
}
