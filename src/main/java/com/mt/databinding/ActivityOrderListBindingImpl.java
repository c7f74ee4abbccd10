/*
 * Concrete order-list binding; it swaps the (root, component) order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {
  public ActivityOrderListBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
