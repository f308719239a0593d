/*
 * Answers LAN commands by event type and sends each answer through reply, which the code casts to
 * ReplySender. Type 0 applies only to non-master devices: they acknowledge it and push pending
 * records toward the default device. Type 1 registers a device on the master. Type 2 hands out the
 * next order number, type 3 the next table number, and type 5 the stored version information.
 * Types 2 and 5 also call ReplyDispatcher.dispatch with the sender's IP after replying.
 */
package app.lan.sync;


import com.dramelio.recoposorder.mvvm.model.BranchDevicesModel;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.RecoPosOrderVersionInfo;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderNumber;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderTable;
import com.dramelio.recoposorder.mvvm.model.lan.data.CommData;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.CommandBean;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.OrderNumberConvert;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.OrderNumberFromMaster;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.OrderTableConvert;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.OrderTableFromMaster;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.melvitix.tool.util.ActivityStack;
import com.melvitix.tool.util.DateUtil;
import com.melvitix.tool.util.GsonUtil;
import com.melvitix.tool.util.SharedPrefsUtil;
import app.lan.command.CommandHandlerContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.CollectionUtil;
import app.lan.command.ReplySender;
import app.masterdevice.LanDeviceRepository;
import app.state.AppState;

import java.util.Calendar;
import java.util.Date;

public final class CommandHandler implements CommandHandlerContract {
    /** Holds no state, so every instance is the same handler and the registry keeps one. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CommandHandler;
    }

    /**
     * Kept consistent with equals: all instances share one hash code, so any instance finds the
     * same entry in a hash map or set.
     */
    @Override
    public int hashCode() {
        return CommandHandler.class.hashCode();
    }

    @Override
    public void onCommData(CommData commData) {

    }

    /**
     * Dispatches on getEventType, and each branch sends at most one reply. Every reply passes the
     * command's receiverIP and senderIp in that order, then 99 and either 200 or 500.
     */
    @Override
    public void handleCommand(CommandBean commandBean, final Function1<? super CommandBean, Unit> reply) {
        CommandBean answer;
        int eventType = commandBean.getEventType();
        // The master drops a type 0 command without replying.
        if (eventType == 0) {
            if (AppState.getBarInfo().isMaster()) {
                return;
            }
            // Stays empty when there is no default device or it has no serial, and
            // syncPendingRecords is still called with it.
            String defaultDeviceSn = "";
            ((ReplySender) reply).send(new CommandBean(commandBean.getReceiverIP(), commandBean.getSenderIp(), "Get it", 99, 200));
            LanSyncManager lanSyncManager = LanSyncManager.instance;
            Device findDefaultDevice = LanDeviceRepository.INSTANCE.findDefaultDevice();
            String sn;
            if (findDefaultDevice != null && (sn = findDefaultDevice.getSn()) != null) {
                defaultDeviceSn = sn;
            }
            lanSyncManager.syncPendingRecords(defaultDeviceSn);
            return;
        }
        if (eventType == 1) {
            if (!AppState.getBarInfo().isMaster()) {
                return;
            }
            // Accepts only a non-empty payload that parses to a Device with a non-empty IP. That
            // device is mapped to TRUE in the shared devices map, and the whole map is saved.
            // Registering an equal Device again overwrites its entry. The payload is echoed back
            // with 200 when registered and 500 when rejected.
            if (CollectionUtil.isNotEmpty(commandBean.getData())) {
                Device device = GsonUtil.fromJson(commandBean.getData(), Device.class);
                if (device != null && CollectionUtil.isNotEmpty(device.getIp())) {
                    LanSyncManager.devices.put(device, Boolean.TRUE);
                    BranchDevicesModel.saveDevices(LanSyncManager.devices);
                    String receiverIP = commandBean.getReceiverIP();
                    String senderIp = commandBean.getSenderIp();
                    String data2 = commandBean.getData();
                    answer = new CommandBean(receiverIP, senderIp, data2, 99, 200);
                } else {
                    String receiverIP2 = commandBean.getReceiverIP();
                    String senderIp2 = commandBean.getSenderIp();
                    String data3 = commandBean.getData();
                    answer = new CommandBean(receiverIP2, senderIp2, data3, 99, 500);
                }
            } else {
                String receiverIP3 = commandBean.getReceiverIP();
                String senderIp3 = commandBean.getSenderIp();
                String data4 = commandBean.getData();
                answer = new CommandBean(receiverIP3, senderIp3, data4, 99, 500);
            }
            ((ReplySender) reply).send(answer);
            return;
        }
        if (eventType == 2) {
            final String generateOrderNumber = OrderHelper.generateOrderNumber();
            final OrderNumber saveOrderNumber = OrderHelper.saveOrderNumber();
            String receiverIP4 = commandBean.getReceiverIP();
            String senderIp4 = commandBean.getSenderIp();
            String id = saveOrderNumber.getId();
            // The reply carries the generated number together with the saved counter's id, min,
            // max, num and reset time in epoch milliseconds.
            OrderNumberConvert orderNumberConvert = new OrderNumberConvert(id, saveOrderNumber.getMin(), saveOrderNumber.getMax(), saveOrderNumber.getNum(), saveOrderNumber.getResetTime().getTime());
            String json = GsonUtil.toJson(new OrderNumberFromMaster(generateOrderNumber, orderNumberConvert));
            ((ReplySender) reply).send(new CommandBean(receiverIP4, senderIp4, json, 99, 200));
            ReplyDispatcher replyDispatcher = ReplyDispatcher.INSTANCE;
            String senderIp5 = commandBean.getSenderIp();
            ReplyDispatcher.dispatch(replyDispatcher, senderIp5);
            return;
        }
        if (eventType == 3) {
            OrderTable orderTable = util.CommonUtils.getOrderTable();
            // Builds a default table when none is stored: id "orderTable", not manual, range 1 to
            // 9999, reset now. Because that reset date is today, it takes the same-day path below.
            if (orderTable == null) {
                orderTable = new OrderTable();
                orderTable.setId("orderTable");
                orderTable.setManual(false);
                orderTable.setMin(1);
                orderTable.setMax(9999);
                orderTable.setResetTime(new Date());
            }
            Date resetTime = orderTable.getResetTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(resetTime);
            int[] resetParts = {DateUtil.getYear(resetTime), DateUtil.getMonth(resetTime), DateUtil.getDay(resetTime), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
            Date date = new Date();
            int[] todayParts = {DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date)};
            // A last reset on any other calendar day restarts the count at min with the reset time
            // set to now.
            if (resetParts[0] == todayParts[0] && resetParts[1] == todayParts[1] && resetParts[2] == todayParts[2]) {
                // Opening time is parsed as "HH:mm", and both times become milliseconds since
                // midnight, which stay below 86.4 million and fit an int. For example, 09:30 gives
                // 34,200,000.
                String[] split = AppState.getBarInfo().getBeginTime().split(":");
                int[] beginParts = {Integer.parseInt(split[0]), Integer.parseInt(split[1])};
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(date);
                int beginMillis = (beginParts[0] * 60 * 60 * 1000) + (beginParts[1] * 60 * 1000);
                int nowMillis = (nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000) + (nowCalendar.get(Calendar.MINUTE) * 60 * 1000) + (nowCalendar.get(Calendar.SECOND) * 1000);
                // Reset to the minimum once today's opening time is reached, when the last reset happened before it
                if ((resetParts[3] * 60 * 60 * 1000) + (resetParts[4] * 60 * 1000) + (resetParts[5] * 1000) < beginMillis && nowMillis >= beginMillis) {
                    orderTable.setNum(orderTable.getMin());
                    orderTable.setResetTime(date);
                } else {
                    // Otherwise the counter steps by one. Past max it wraps to min, and below min
                    // it is raised to min; both cases set the reset time to now. With min 1 and
                    // max 9999, 41 becomes 42 and 9999 wraps to 1. With min 5, 2 becomes 5.
                    int num = orderTable.getNum() + 1;
                    if (num <= orderTable.getMax()) {
                        if (num < orderTable.getMin()) {
                            orderTable.setNum(orderTable.getMin());
                            orderTable.setResetTime(date);
                        } else {
                            orderTable.setNum(num);
                        }
                    } else {
                        orderTable.setNum(orderTable.getMin());
                        orderTable.setResetTime(date);
                    }
                }
            } else {
                orderTable.setNum(orderTable.getMin());
                orderTable.setResetTime(date);
            }
            util.CommonUtils.orderTable = orderTable;
            OrderHelper.logDebug("orderTable:" + util.CommonUtils.orderTable.toString());
            StringBuilder sb = new StringBuilder();
            sb.append(orderTable.getPrefix());
            int orderNum = orderTable.getNum();
            final int max = orderTable.getMax();
            // Left-pad the number with zeros to the width of the maximum
            StringBuilder paddedNum = new StringBuilder();
            String valueOf = String.valueOf(max);
            int length = valueOf.length();
            String numText = String.valueOf(orderNum);
            // With max 9999 (4 digits) and num 42 (2 digits), padCount is 2 and the text is
            // "0042"; with prefix "A" the order number becomes "A0042".
            int padCount = length - numText.length();
            if (padCount > 0) {
                for (int i = 0; i < padCount; i++) {
                    paddedNum.append("0");
                }
                paddedNum.append(orderNum);
            } else {
                paddedNum.append(orderNum);
            }
            String paddedNumText = paddedNum.toString();
            String orderNo = sb.toString() + paddedNumText;
            // The table is inserted when getOrderTable returns null and updated otherwise, and the
            // reply is built from this same object.
            OrderTable savedTable = util.CommonUtils.orderTable;
            if (savedTable != null) {
                if (util.CommonUtils.getOrderTable() == null) {
                    BaseDao.insert(BaseDao.getDaoSession().getOrderTableDao(), util.CommonUtils.orderTable);
                } else {
                    BaseDao.update(BaseDao.getDaoSession().getOrderTableDao(), util.CommonUtils.orderTable);
                }
                savedTable = util.CommonUtils.orderTable;
            }
            String receiverIP5 = commandBean.getReceiverIP();
            String senderIp6 = commandBean.getSenderIp();
            String id2 = savedTable.getId();
            OrderTableConvert orderTableConvert = new OrderTableConvert(id2, savedTable.isManual(), savedTable.getPrefix(), savedTable.getMin(), savedTable.getMax(), savedTable.getNum(), savedTable.getResetTime().getTime());
            String json2 = GsonUtil.toJson(new OrderTableFromMaster(orderNo, orderTableConvert));
            ((ReplySender) reply).send(new CommandBean(receiverIP5, senderIp6, json2, 99, 200));
            return;
        }
        // Type 4 and any other unhandled type return here without a reply.
        if (eventType != 5) {
            return;
        }
        // Reads the cached version JSON from shared preferences. When isNotEmpty rejects it, null
        // goes through BeanUtil.toBean and is still sent with 200.
        String versionJson = SharedPrefsUtil.getString(ActivityStack.getContext(), "VersionUpdate");
        Object versionUpdate = CollectionUtil.isNotEmpty(versionJson)
                ? (RecoPosOrderVersionInfo) GsonUtil.fromJson(versionJson, RecoPosOrderVersionInfo.class)
                : null;
        String receiverIP6 = commandBean.getReceiverIP();
        String senderIp7 = commandBean.getSenderIp();
        String json = GsonUtil.toJson(BeanUtil.toBean(versionUpdate));
        ((ReplySender) reply).send(new CommandBean(receiverIP6, senderIp7, json, 99, 200));
        ReplyDispatcher replyDispatcher2 = ReplyDispatcher.INSTANCE;
        String senderIp8 = commandBean.getSenderIp();
        ReplyDispatcher.dispatch(replyDispatcher2, senderIp8);
    }
}
