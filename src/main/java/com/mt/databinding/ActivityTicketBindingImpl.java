/*
 * Concrete ticket list binding with no variables, so it only forwards component and root upward.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTicketBindingImpl extends ActivityTicketBinding {
  public ActivityTicketBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
