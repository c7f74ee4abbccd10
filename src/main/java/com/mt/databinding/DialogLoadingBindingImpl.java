package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete loading dialog binding that only forwards component and root upward.
 */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {
  public DialogLoadingBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
