/*
 * Concrete change-password binding; it passes (root, component) to the parent as (component,
 * root).
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {
  public ActivityChangePwdBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
