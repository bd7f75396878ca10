/*
 * Declares the Retrofit endpoints of the puzzle server: a config fetch by full address and four
 * POSTs that take a ready-made RequestBody and decode the reply into ApiResult of a model type.
 */
package com.bralazo.puzzle.net

import com.bralazo.puzzle.data.model.AnswerItem
import com.bralazo.puzzle.data.model.ConfigBean
import com.bralazo.puzzle.data.model.LoginBean
import com.bralazo.puzzle.data.model.RewardData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface NetApi {

    companion object {
        // The Retrofit service that NetworkClient builds.
        fun provideApi(): NetApi = NetworkClient.createService(NetApi::class.java)
    }

    @GET
    suspend fun getConfig(@Url url: String): ApiResult<ConfigBean>

    @POST("/en/user/login")
    suspend fun login(@Body body: RequestBody): ApiResult<LoginBean>

    @POST("/en/reset/user")
    suspend fun resetUser(@Body body: RequestBody): ApiResult<String>

    @POST("/en/update/userinfo")
    suspend fun updateUserInfo(@Body body: RequestBody): ApiResult<RewardData>

    @POST("/en/puzzle/info")
    suspend fun getInfo(@Body body: RequestBody): ApiResult<AnswerItem>

}
