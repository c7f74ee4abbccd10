/*
 * Implements both withdraw setters the same way: store the string, then write it into its label.
 * Balance goes to balanceText and withdraw type to methodText.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {
  public ActivityWithdrawBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setBalance(String balance) {
    mBalance = balance;
    balanceText.setText(balance);
  }

  @Override
  public void setWithdrawType(String withdrawType) {
    mWithdrawType = withdrawType;
    methodText.setText(withdrawType);
  }
}
