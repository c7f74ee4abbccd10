package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete node fragment binding that only forwards component and root upward.
 */
public class FragmentNodeBindingImpl extends FragmentNodeBinding {
  public FragmentNodeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
