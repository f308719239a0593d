/*
 * Acts on the reply to a LAN device list request. On a Bean with code 200 it replaces the local
 * LAN device table with the given list, then starts the LAN command machinery and sync services.
 * It registers a CommandHandler with the shared registry and starts the command dispatch and
 * receiver threads when none exist. A master shop starts the keep-alive task, while any other shop
 * registers with the master. It then starts the embedded server and drops the default device from
 * the in-memory device list before saving that list. Other codes and errors change nothing.
 */
package app.masterdevice;

import android.util.Log;

import com.dramelio.recoposorder.mvvm.model.BranchDevicesModel;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanDeviceDto;
import com.dramelio.recoposorder.mvvm.model.lan.data.Device;
import com.melvitix.tool.bean.Bean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import util.CollectionUtil;
import app.lan.command.CommandDispatchThread;
import app.lan.command.CommandReceiverThread;
import app.lan.command.CommandRegistryImpl;
import app.lan.sync.CommandHandler;
import app.lan.sync.LanSyncManager;
import app.lan.sync.LanSyncManager2;
import app.lan.sync.ReplyDispatcher;
import app.lan.sync.SyncFailureHandler;
import app.state.AppState;
import app.sync.SyncManager;
import com.yanzhenjie.andserver.Server;
import app.ui.adapter.NetworkLoader;

/**
 * 处理局域网设备同步逻辑
 */
public final class LanDeviceSyncCallback implements NetworkLoader.LoadCallback {

    /**
     * The list sent with the request; on success it becomes the whole content of the device table.
     */
    public final List<LanDeviceDto> devices ;

    public LanDeviceSyncCallback(List<? extends LanDeviceDto> devices) {
        this.devices = (List<LanDeviceDto>) devices;
    }

    @Override
    public void onSuccess(Object data) {
        Bean response = (Bean) data;
        if (response != null && response.getCode() == 200){
            // 更新内部数据库
            BaseDao.deleteAll(LanDeviceRepository.lanDeviceDao);
            BaseDao.insertList(LanDeviceRepository.lanDeviceDao, devices);

            // 注册命令处理器，并按需启动命令分发线程和接收线程
            CommandHandler handler = new CommandHandler();
            CommandRegistryImpl registry = (CommandRegistryImpl) ReplyDispatcher.registry;
            // A new CommandHandler is built on every success, so whether a repeat adds a second
            // one depends on how CommandHandler defines equals.
            if (!registry.handlers.contains(handler)) {
                registry.handlers.add(handler);
            }
            if (registry.handlers.size() > 0 || registry.callbacks.size() > 0) {
                // Locking on the class keeps two concurrent successes from both creating and
                // starting a dispatch thread.
                synchronized (CommandDispatchThread.class) {
                    if (CommandDispatchThread.instance == null) {
                        CommandDispatchThread.instance = new CommandDispatchThread();
                        CommandDispatchThread.instance.start();
                    }
                }
            }
            // The receiver thread is created only while no instance exists, so later successes
            // reuse the running one.
            if (registry.handlers.size() > 0 && CommandReceiverThread.instance == null) {
                Log.d("CommandReceiverThread", "command receiver thread open");
                CommandReceiverThread.instance = new CommandReceiverThread();
                CommandReceiverThread.instance.start();
            }

            // 只有主机才去启动局域网服务
            if (AppState.getShop().isMaster()) {
                ((ExecutorService) LanSyncManager.singleThreadExecutor.getValue()).execute((Runnable) LanSyncManager.keepAliveStarter.getValue());
            }

            // A non-master shop registers itself with LanSyncManager2 instead, passing
            // SyncFailureHandler.INSTANCE.
            if (!AppState.getShop().isMaster()) {
                LanSyncManager2.INSTANCE.registerDevice(SyncFailureHandler.INSTANCE);
            }

            // 启动同步流程
            Server server = SyncManager.getTask();
            // The embedded server is started only once; later successes skip it.
            if (server != null && !server.isRunning()) {
                server.startup();
            }

            // Keeps the devices whose DevicesIsDefault is 1; a null flag counts as not default.
            List<LanDeviceDto> collect = devices.stream()
                    .filter(lanDeviceDto -> lanDeviceDto.getDevicesIsDefault()!=null && lanDeviceDto.getDevicesIsDefault() == 1)
                    .collect(Collectors.toList());

            // 从设备列表中移除默认设备并保存
            if (CollectionUtil.isNotEmpty(collect)) {
                // Only the first default device is removed, matched by a new Device built from its
                // IP, name and serial number, so removal relies on Device equality over those
                // values.
                LanSyncManager.devices.remove(new Device(collect.get(0).getIntranetIp(), collect.get(0).getDevicesName(), collect.get(0).getDevicesSn()));
                BranchDevicesModel.saveDevices(LanSyncManager.devices);
            }
        }
    }

    @Override
    public void onError(Throwable t) {

    }
}
