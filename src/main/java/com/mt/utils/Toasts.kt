package com.mt.utils

fun toastError(msg: String) = msg.toastError()

fun toastSuccess(msg: String) = msg.toastSuccess()

fun toastWarning(msg: String) = msg.toastWarning()

fun toastInfo(msg: String) = msg.toastInfo()
