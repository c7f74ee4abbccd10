/*
 * Unchecking uses INVISIBLE rather than GONE, so the check icon keeps its space and the row layout
 * does not shift.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemPayMethodBindingImpl extends ItemPayMethodBinding {
  public ItemPayMethodBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setName(String name) {
    mName = name;
    nameText.setText(name);
  }

  @Override
  public void setChecked(boolean checked) {
    mChecked = checked;
    checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
  }
}
