/*
 * Concrete reset-password binding; it swaps the constructor argument order for its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding {
  public ActivityResetPwdBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
