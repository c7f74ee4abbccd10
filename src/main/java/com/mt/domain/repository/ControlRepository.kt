/*
 * Sends a control request for a given path over one of three service lines, and the caller picks
 * the line by choosing the method. Each method wraps its service call in the inherited
 * executeAnyRequest and returns an ApiBean. The three services are read from RetrofitHelper once,
 * when the repository is built.
 */
package com.mt.domain.repository

import com.mt.base.BaseRepository
import com.mt.domain.bean.ApiBean
import com.mt.domain.http.RetrofitHelper
import com.mt.domain.http.api.ControlService

class ControlRepository : BaseRepository() {

    // 不同的线路
    private val firstService: ControlService = RetrofitHelper.controlFirstService
    private val secondService: ControlService = RetrofitHelper.controlSecondService
    private val thirdService: ControlService = RetrofitHelper.controlThirdService

    // 通过第一条线路请求
    suspend fun controlFirst(
        path: String
    ): ApiBean = executeAnyRequest {
        // No fallback happens here; if this line fails, the caller must try controlSecond or
        // controlThird itself.
        firstService.control(path)
    }

    // 通过第二条线路请求
    suspend fun controlSecond(
        path: String
    ): ApiBean = executeAnyRequest {
        secondService.control(path)
    }

    // 通过第三条线路请求
    suspend fun controlThird(
        path: String
    ): ApiBean = executeAnyRequest {
        thirdService.control(path)
    }
}
