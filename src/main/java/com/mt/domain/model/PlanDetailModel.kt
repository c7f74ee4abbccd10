/*
 * Mutable view data for one membership plan: the nullable plan bean, a currency symbol, a display
 * flag and an optional list of features.
 */
package com.mt.domain.model

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.PlanBean

class PlanDetailModel {

    var item: PlanBean? = null //会员计划
    var symbol: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())    //币种
    var showPriceAndAction: Boolean = true //是否需要显示金额和操作
    var features:List<Feature>? = null

    /**
     * One feature row that pairs feature text with a support flag; both are nullable, so readers
     * must handle unset values.
     */
    class Feature {
        var feature:String? = null
        var support: Boolean? = null
    }
}
