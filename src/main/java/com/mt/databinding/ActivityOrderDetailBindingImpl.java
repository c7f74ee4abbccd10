/*
 * Concrete order-detail binding; it passes (root, component) to the parent as (component, root).
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {
  public ActivityOrderDetailBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
