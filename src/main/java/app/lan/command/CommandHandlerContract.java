package app.lan.command;

import com.dramelio.recoposorder.mvvm.model.lan.data.CommData;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the commands LAN peers send over the command socket; reply is called with the answer.
 */
public interface CommandHandlerContract {

    void onCommData(CommData commData);

    void handleCommand(CommandBean commandBean, Function1<? super CommandBean, Unit> reply);
}
