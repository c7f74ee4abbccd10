/*
 * Implements the three record setters by storing each string and writing it to its label: amount
 * to amountText, order amount to orderAmountText, time to timeText.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemInviteRecordBindingImpl extends ItemInviteRecordBinding {
  public ItemInviteRecordBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setAmount(String amount) {
    mAmount = amount;
    amountText.setText(amount);
  }

  @Override
  public void setOrderAmount(String orderAmount) {
    mOrderAmount = orderAmount;
    orderAmountText.setText(orderAmount);
  }

  @Override
  public void setTime(String time) {
    mTime = time;
    timeText.setText(time);
  }
}
