/*
 * Adds nothing to the plan sheet binding. It only makes the abstract class instantiable.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class SheetPlanDetailBindingImpl extends SheetPlanDetailBinding {
  public SheetPlanDetailBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }
}
