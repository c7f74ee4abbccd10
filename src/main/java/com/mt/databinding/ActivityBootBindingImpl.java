/*
 * Concrete boot binding; it swaps the constructor argument order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityBootBindingImpl extends ActivityBootBinding {
  public ActivityBootBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
