/*
 * Concrete access-control binding; it reorders (root, component) into the parent's (component,
 * root).
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityAccessControlBindingImpl extends ActivityAccessControlBinding {
  public ActivityAccessControlBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
