// stand-in for MMKV's log level enum (com.tencent.mmkv)
package com.tencent.mmkv

enum class MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
