/*
 * Concrete ticket message binding that declares no setters and only passes component and root to
 * its parent.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityTicketMsgBindingImpl extends ActivityTicketMsgBinding {
  public ActivityTicketMsgBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
