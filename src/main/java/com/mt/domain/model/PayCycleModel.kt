/*
 * Mutable holder for one pay cycle option. Every field has a default, so a no-argument instance
 * can be filled in later.
 */
package com.mt.domain.model

class PayCycleModel(
    var price: Int = 0,
    var amount:String = "",
    var cycle: String = "",
    var cycleKey: String = "",
    var checked: Boolean = false
)
