/*
 * Gives each sort choice for the app list a comparator on one AppInfo field.
 */
package com.mt.domain.model

enum class AppInfoSort(val comparator: Comparator<AppInfo>) {
    Label(compareBy(AppInfo::label)),
    PackageName(compareBy(AppInfo::packageName)),
    InstallTime(compareBy(AppInfo::installTime)),
    UpdateTime(compareBy(AppInfo::updateDate)),
}
