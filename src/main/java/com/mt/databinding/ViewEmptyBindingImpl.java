/*
 * Only forwards the root and component to the parent class.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ViewEmptyBindingImpl extends ViewEmptyBinding {
  public ViewEmptyBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
