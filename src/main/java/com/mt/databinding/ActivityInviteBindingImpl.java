/*
 * Concrete invite binding. Each setter first records the value for its getter, then shows it in
 * the matching TextView.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {
  public ActivityInviteBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  /**
   * Field first, then view, so getBalance agrees with the shown text; null shows empty text.
   */
  @Override
  public void setBalance(String balance) {
    mBalance = balance;
    balanceText.setText(balance);
  }

  @Override
  public void setRegistered(String registered) {
    mRegistered = registered;
    registeredText.setText(registered);
  }

  @Override
  public void setRate(String rate) {
    mRate = rate;
    rateText.setText(rate);
  }
}
