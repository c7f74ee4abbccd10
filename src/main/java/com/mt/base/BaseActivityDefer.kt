package com.mt.base

// Default block for BaseActivity.defer(); does nothing.
internal suspend fun baseActivityDefer() {
}
