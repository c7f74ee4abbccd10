/*
 * Concrete welcome binding with no variables; it only forwards component and root upward.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
  public ActivityWelcomeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
