package app.lan.sync

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.LanRecordDto
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps the LAN sync records (LanRecordDto: what changed and which devices already have it) in
 * the local table, from where LanSyncManager.syncPendingRecords pushes them to devices that still
 * miss them. schedule/scheduleSync store on a background thread, scheduleSyncNow at once.
 */
object SyncScheduler {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun schedule(record: LanRecordDto) {
        executor.execute { scheduleSyncNow(record) }
    }

    fun scheduleSync(record: LanRecordDto) {
        executor.execute { scheduleSyncNow(record) }
    }

    @Synchronized
    fun scheduleSyncNow(record: LanRecordDto) {
        BaseDao.getDaoSession().lanRecordDtoDao.insertOrReplace(record)
    }
}
