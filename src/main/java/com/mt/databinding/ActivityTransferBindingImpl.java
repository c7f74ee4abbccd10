/*
 * Implements setBalance by storing the string and then copying it into the balance label, so the
 * getter and the label stay in step.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {
  public ActivityTransferBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setBalance(String balance) {
    mBalance = balance;
    balanceText.setText(balance);
  }
}
