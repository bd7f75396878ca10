/*
 * Wraps a local database and an encrypted network API behind one shared repository for puzzle
 * answers, the user's account row and reward rates. Each network method takes the same path: a
 * request object becomes JSON through Gson, is encrypted by Encryptor, and is sent through NetApi
 * inside NetworkClient.safeCall. The second lambda then maps the response into a NetResult. The
 * stored user row is the shared state: uploadDollars and addDollars both read it, and
 * getRewardRate compares its balance against tiers that loadRateTiers must cache first.
 */
package com.bralazo.puzzle.data.repository

import android.text.TextUtils
import com.google.gson.Gson
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.data.model.AnswerBean
import com.bralazo.puzzle.data.model.ConfigBean
import com.bralazo.puzzle.data.model.LoginBean
import com.bralazo.puzzle.data.model.RateTier
import com.bralazo.puzzle.data.model.RewardData
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.model.request.LoginBody
import com.bralazo.puzzle.model.request.TopicRequestBody
import com.bralazo.puzzle.model.request.UpdateUserInfoBody
import com.bralazo.puzzle.net.ApiResult
import com.bralazo.puzzle.net.NetApi
import com.bralazo.puzzle.net.NetResult
import com.bralazo.puzzle.net.NetworkClient
import com.bralazo.puzzle.util.AppInfo
import com.bralazo.puzzle.util.Encryptor
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.report.ThinkingReporter
import common.log.util.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.net.URLEncoder

/**
 * 答题问题数据仓库类
 */
class UserRepository(
    private val netWorkApi: NetApi,
    private val dataBase: AppDataBase
) {

    /**
     * Kept in preferences under this key with 0 as the default; fetchUserInfo sends it only when
     * openId is non-empty.
     */
    private var userId by PreferenceDelegate("USER_ID", 0)
    /**
     * Defaults to an empty string, which makes fetchUserInfo send platform 0.
     */
    private var openId by PreferenceDelegate("OPEN_ID", "")

    companion object factory {
        // Volatile plus the second null check inside synchronized keep two threads from building
        // two instances; once one exists, later arguments are ignored.
        @Volatile
        private var instance: UserRepository? = null

        fun createRepository(netWorkApi: NetApi, dataBase: AppDataBase): UserRepository {
            return instance ?: synchronized(this) {
                instance ?: UserRepository(netWorkApi, dataBase).also { instance = it }
            }
        }
    }

    fun updateAnswer(answerInfo: AnswerBean?): Int {
        return dataBase.getAnswerDao().updateAnswer(answerInfo)
    }

    suspend fun insertAnswers(answerList: List<AnswerBean>) {
        return dataBase.getAnswerDao().insertAnswers(answerList)
    }

    fun replaceAnswers(answers: MutableList<AnswerBean>) {
        return dataBase.getAnswerDao().updateAnswers(answers)
    }

    fun listAnswers(puzzleType: Int): MutableList<AnswerBean> =
        dataBase.getAnswerDao().getCompletedAnswers(puzzleType)

    fun getAnswer(puzzleType: Int, isCompleted: Int): AnswerBean? {
        return dataBase.getAnswerDao().queryFirstCompleted(puzzleType, isCompleted)
    }

    suspend fun loadAnswers(puzzleType: Int): List<AnswerBean> {
        return dataBase.getAnswerDao().getAnswersByType(puzzleType)
    }

    suspend fun updateUserInfo(userInfo: LoginBean) {
        return dataBase.getUserDao().insertUser(userInfo)
    }

    suspend fun addDollars(dollars: Float) {
        // Runs after a successful upload, which needs the stored user row.
        val user = dataBase.getUserDao().getUser()!!
        // After the stored balance rises, it is mirrored into AnswerApplication.money and reported
        // as a user property, so all three hold the same total after the call.
        user.money = (user.money + dollars)
        dataBase.getUserDao().updateUser(user)
        AnswerApplication.money = user.money
        ThinkingReporter.instance.userSet(
            mapOf("user_dollar_number" to user.money)
        )
        ThinkingReporter.instance.enableDynamicSuperProperties()
    }

    fun getUserInfoFromLocal(): LoginBean? {
        return dataBase.getUserDao().getUser()
    }

    suspend fun saveUserInfo(userInfo: LoginBean) {
        dataBase.getUserDao().updateUser(userInfo)
    }

    suspend fun fetchUserInfo(): NetResult<LoginBean> {
        return NetworkClient.safeCall({
            val userInfoBody = LoginBody()
            // A non-empty openId sends platform 1 with the stored openId and userId; otherwise
            // platform 0 is sent and no ids are set here.
            if (!TextUtils.isEmpty(openId)) {
                userInfoBody.platform = 1
                userInfoBody.openId = openId
                userInfoBody.userId = userId
            } else {
                userInfoBody.platform = 0
            }
            // JSON is encrypted first, and the encrypted text is what goes out as the JSON-typed
            // body.
            val par = Encryptor.encrypt(Gson().toJson(userInfoBody))
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), par)
            netWorkApi.login(body)
        }, {
            return@safeCall it.data
        })
    }

    suspend fun uploadDollars(dollars: Float): NetResult<ApiResult<RewardData>> {
        return NetworkClient.safeCall({
            // Without a stored user this throws, and the call ends as an error.
            val userInfo = dataBase.getUserDao().getUser()!!
            val userInfoBody = UpdateUserInfoBody()
            // Sends the new total, not the increase: a stored 2.5 plus 1.0 sends 3.5, while the
            // local row stays unchanged here.
            userInfoBody.money = (dollars + userInfo.money)
            userInfoBody.userId = userInfo.id
            val par = Encryptor.encrypt(Gson().toJson(userInfoBody))
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), par)
            netWorkApi.updateUserInfo(body)
        }, {
            // Returns the whole ApiResult, unlike the other calls, which return only its data.
            return@safeCall it
        }
        )
    }

    suspend fun fetchTopics(requestBody: TopicRequestBody): NetResult<List<AnswerBean>> {
        return NetworkClient.safeCall({
            val par = Encryptor.encrypt(Gson().toJson(requestBody))
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), par)
            netWorkApi.getInfo(body)
        }, {
            Logger.e("TESTER----->TOpicInfoSize" + it.data.list.size)
            return@safeCall it.data.list
        }
        )
    }

    suspend fun resetUser(): NetResult<String> {
        return NetworkClient.safeCall({
            // A fresh UpdateUserInfoBody carries only its default field values.
            val requestBody = UpdateUserInfoBody()
            val par = Encryptor.encrypt(Gson().toJson(requestBody))
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), par)
            netWorkApi.resetUser(body)
        }, {
            return@safeCall it.data
        }
        )
    }

    suspend fun fetchConfig(): NetResult<ConfigBean> {
        return NetworkClient.safeCall({
            val params =
                "key=config&app_ver=${AppInfo.INSTANCE.appVersion}&app_id=YOUR_APP_ID"
            // Parameters are encrypted and then URL-encoded, because the encrypted text travels
            // inside the en query value.
            val encryptParams = Encryptor.encrypt(params)
            val encodeParams = URLEncoder.encode(encryptParams, "utf-8")
            // A JVM system property, when set, replaces the default base address.
            val targetUrl =
                "${System.getProperty("puzzle.server.url") ?: " https://puzzle-service.example"}/en/user/config?en=$encodeParams"
            netWorkApi.getConfig(targetUrl)
        }, {
            return@safeCall it.data
        }
        )
    }


    /**
     * Null until loadRateTiers runs; while null, getRewardRate skips the tier search and falls
     * through to its last return.
     */
    private var rateTiers: List<RateTier>? = null

    fun getRewardRate(): Float {
        // No stored user yet counts as a balance of 0.
        val currentMoney = dataBase.getUserDao().getUser()?.money ?: 0f
        // Example: a balance of 0.4 returns 66 without looking at any tier.
        if (currentMoney < 1) {
            return 66f
        }
        val rates = rateTiers

        // first tier whose threshold is above the current balance decides the rate
        rates?.forEach { rateTier ->
            if (rateTier.threshold.toFloat() > currentMoney) {
                return rateTier.rate.toFloat()
            }
        }
        // Reached when no threshold is above the balance, or when tiers were never loaded.
        return 0.01f
    }

    /**
     * Must run before getRewardRate for tiers to apply, and each call replaces the cached list
     * with the current database contents.
     */
    fun loadRateTiers() {
        rateTiers = dataBase.getRewardDao().getAllRewards()
    }


}
