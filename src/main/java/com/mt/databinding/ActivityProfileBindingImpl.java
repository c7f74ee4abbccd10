/*
 * Concrete profile binding; it swaps the (root, component) order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {
  public ActivityProfileBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
