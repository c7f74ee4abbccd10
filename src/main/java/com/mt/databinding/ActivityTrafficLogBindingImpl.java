/*
 * Concrete traffic log binding with no variables; its constructor only passes component and root
 * upward.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTrafficLogBindingImpl extends ActivityTrafficLogBinding {
  public ActivityTrafficLogBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
