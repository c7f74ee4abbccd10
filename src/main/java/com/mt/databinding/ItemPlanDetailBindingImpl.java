/*
 * One support flag both selects the icon and enables the feature text, so their state-based
 * styling always changes together.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemPlanDetailBindingImpl extends ItemPlanDetailBinding {
  public ItemPlanDetailBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setSupport(boolean support) {
    mSupport = support;
    supportIcon.setSelected(support);
    featureView.setEnabled(support);
  }
}
