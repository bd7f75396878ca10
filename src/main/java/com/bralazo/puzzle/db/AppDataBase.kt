/*
 * Provides one shared Room database, "puzzle.db", with answer, rate-tier and login tables, and
 * hands out their DAOs. getDatabase builds it lazily through buildDataBase and caches it in
 * instance, so all callers get the same object. When the file is first created, a callback queues
 * SeedDatabaseWorker to fill it in the background.
 */
package com.bralazo.puzzle.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bralazo.puzzle.data.model.AnswerBean
import com.bralazo.puzzle.data.model.LoginBean
import com.bralazo.puzzle.data.model.RateTier
import com.bralazo.puzzle.workers.SeedDatabaseWorker

@Database(
    entities = [AnswerBean::class,
        RateTier::class, LoginBean::class],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase: RoomDatabase() {

    abstract fun getAnswerDao(): AnswerDao

    abstract fun getRewardDao(): RewardDao

    abstract fun getUserDao(): UserDao


    companion object{

        /**
         * Volatile so that a value written inside the lock is seen by threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private var instance: AppDataBase? = null


        private fun buildDataBase(context: Context): AppDataBase {
            return Room.databaseBuilder(
                context,
                AppDataBase::class.java,
                "puzzle.db").
            allowMainThreadQueries().
            addCallback(object : RoomDatabase.Callback() {
                // Seed the freshly created database in the background
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // onCreate runs only when Room creates the database file, not on later opens,
                    // so seeding is queued only for a new database.
                    val request = OneTimeWorkRequestBuilder<SeedDatabaseWorker>().build()
                    WorkManager.getInstance(context).enqueue(request)
                }
            }).build()
        }


        fun getDatabase(context: Context): AppDataBase {
            val tempInstance = instance
            if(tempInstance != null) {
                return tempInstance
            } else {
                // Second check under the lock: two threads can both see null above, but only the
                // first to enter builds, and the other returns that result.
                synchronized(this) {
                    val tempInstance = instance
                    if (tempInstance != null) {
                        return tempInstance
                    } else {
                        val inst = buildDataBase(context)
                        instance = inst
                        return inst
                    }
                }
            }
        }
    }
}
