/*
 * Concrete sign-in binding adding no behaviour; it only passes component and root up, in swapped
 * order.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {
  public ActivitySignInBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
