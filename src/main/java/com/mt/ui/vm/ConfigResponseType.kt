/*
 * Holds the full generic type ApiResponse<ConfigBean> for Gson parsing.
 */
package com.mt.ui.vm

import com.google.gson.reflect.TypeToken
import com.mt.domain.bean.ConfigBean
import com.mt.domain.http.utils.ApiResponse

class ConfigResponseType : TypeToken<ApiResponse<ConfigBean>>()
