/*
 * The node row shows each value as soon as its setter is called. Every setter stores the value in
 * the inherited field and then updates the view right away, so no separate binding pass is needed.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemNodeBindingImpl extends ItemNodeBinding {
  public ItemNodeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setChecked(boolean checked) {
    mChecked = checked;
    getRoot().setSelected(checked);
  }

  @Override
  public void setShowDelay(boolean showDelay) {
    mShowDelay = showDelay;
    delayButton.setVisibility(showDelay ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setName(String name) {
    mName = name;
    nameText.setText(name);
  }

  @Override
  public void setCountryCode(String countryCode) {
    mCountryCode = countryCode;
  }

  @Override
  public void setShowSignalIcon(Boolean showSignalIcon) {
    mShowSignalIcon = showSignalIcon;
    // A null Boolean counts as false here, so null hides the signal icon just as FALSE does.
    signalIcon.setVisibility(Boolean.TRUE.equals(showSignalIcon) ? View.VISIBLE : View.GONE);
  }
}
