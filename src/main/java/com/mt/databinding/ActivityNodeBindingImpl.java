/*
 * Concrete node binding; it swaps the (root, component) argument order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityNodeBindingImpl extends ActivityNodeBinding {
  public ActivityNodeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
