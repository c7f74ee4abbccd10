/*
 * Implements setText by keeping the string in mText and showing it in nameText.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemGoodWebBindingImpl extends ItemGoodWebBinding {
  public ItemGoodWebBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setText(String text) {
    mText = text;
    nameText.setText(text);
  }
}
