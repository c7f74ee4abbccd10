/*
 * Each of the four setters saves its text and shows it in the matching TextView right away.
 * statusView receives the status text, while statusBar is never touched.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemOrderBindingImpl extends ItemOrderBinding {
  public ItemOrderBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setPlanName(String planName) {
    mPlanName = planName;
    planNameText.setText(planName);
  }

  @Override
  public void setPrice(String price) {
    mPrice = price;
    priceText.setText(price);
  }

  @Override
  public void setCreatedAt(String createdAt) {
    mCreatedAt = createdAt;
    createdAtText.setText(createdAt);
  }

  @Override
  public void setStatusText(String statusText) {
    mStatusText = statusText;
    statusView.setText(statusText);
  }
}
