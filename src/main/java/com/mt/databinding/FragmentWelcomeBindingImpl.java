package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete welcome page binding that only forwards component and root upward.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {
  public FragmentWelcomeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
