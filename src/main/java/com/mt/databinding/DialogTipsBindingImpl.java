package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete tips dialog binding that only forwards component and root upward.
 */
public class DialogTipsBindingImpl extends DialogTipsBinding {
  public DialogTipsBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
