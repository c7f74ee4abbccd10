/*
 * Concrete plan-choose binding; it passes (root, component) to the parent as (component, root).
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityPlanChooseBindingImpl extends ActivityPlanChooseBinding {
  public ActivityPlanChooseBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
