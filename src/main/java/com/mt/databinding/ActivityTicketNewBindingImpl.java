/*
 * Concrete new-ticket binding that adds no setters; it only forwards component and root upward.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTicketNewBindingImpl extends ActivityTicketNewBinding {
  public ActivityTicketNewBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
