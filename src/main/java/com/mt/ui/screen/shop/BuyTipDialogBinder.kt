package com.mt.ui.screen.shop

import com.mt.domain.bean.MtConfigBean
import com.mt.ui.components.TipsDialog

// Fills the buy-tip dialog; its positive button goes on to the order tips.
internal fun PlanConfigActivity.buyTipDialog(bean: MtConfigBean.BuyTipBean): (TipsDialog) -> Unit = { dialog ->
    dialog.title(bean.title)
    dialog.content(bean.content)
    dialog.positive { placeOrderTips() }
}
