/*
 * Background job that fills the reward table from the bundled reward.json asset. It parses the
 * asset with Gson into a list of RateTier, gets the database, and inserts the list through its
 * reward DAO. If any step throws, the job reports failure. Otherwise it reports success once the
 * insert returns.
 */
package com.bralazo.puzzle.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.bralazo.puzzle.data.model.RateTier
import com.bralazo.puzzle.db.AppDataBase
import kotlinx.coroutines.coroutineScope

class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    companion object {
        private const val TAG = "SeedDatabaseWorker"
    }

    override suspend fun doWork(): Result = coroutineScope {
        // Any exception, such as a missing asset, malformed JSON or a failed insert, ends up in
        // Result.failure, which WorkManager does not retry.
        try {
            // Both `use` blocks close the reader and stream even when parsing or the insert
            // throws.
            applicationContext.assets.open("reward.json").use { inputStream ->
                JsonReader(inputStream.reader()).use { jsonReader ->
                    val rewardType = object : TypeToken<List<RateTier>>() {}.type
                    val rewardList: List<RateTier> = Gson().fromJson(jsonReader, rewardType)

                    val database = AppDataBase.getDatabase(applicationContext)
                    val rewardDao = database.getRewardDao()
                    rewardDao.insertRewards(rewardList)

                    Result.success()
                }
            }
        } catch (ex: Exception) {
            Result.failure()
        }
    }
}
