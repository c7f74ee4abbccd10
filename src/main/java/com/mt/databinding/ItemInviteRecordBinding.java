/*
 * Binding for one invite record row with amount, order amount and time labels, backed by three
 * string variables. The values arrive as strings, so any number or date formatting happens before
 * the setters run. Subclass setters store each value and show it, and the getters return the
 * stored strings.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemInviteRecordBinding extends SimpleBinding {
  public final TextView amountText;
  public final TextView timeText;
  public final TextView orderAmountText;
  protected String mAmount;
  /**
   * Shown in orderAmountText, a separate view from amountText, so the two setters must not be
   * swapped.
   */
  protected String mOrderAmount;
  protected String mTime;

  protected ItemInviteRecordBinding(Object component, View root) {
    super(component, root);
    amountText = root.findViewById(R.id.amountText);
    timeText = root.findViewById(R.id.timeText);
    orderAmountText = root.findViewById(R.id.orderAmountText);
  }

  public String getAmount() {
    return mAmount;
  }

  public abstract void setAmount(String amount);

  public String getOrderAmount() {
    return mOrderAmount;
  }

  public abstract void setOrderAmount(String orderAmount);

  public String getTime() {
    return mTime;
  }

  public abstract void setTime(String time);

  public static ItemInviteRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInviteRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_invite_record, parent, attach);
  }
}
