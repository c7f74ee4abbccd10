/*
 * Concrete plan-config binding; it swaps the constructor argument order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPlanConfigBindingImpl extends ActivityPlanConfigBinding {
  public ActivityPlanConfigBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
