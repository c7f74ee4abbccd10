/*
 * Texts go straight into their views. The checked state becomes the card's selected flag, so a
 * state-based background on the card can mark the chosen cycle.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemPayCycleBindingImpl extends ItemPayCycleBinding {
  public ItemPayCycleBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setPriceText(String priceText) {
    mPriceText = priceText;
    priceView.setText(priceText);
  }

  @Override
  public void setCycle(String cycle) {
    mCycle = cycle;
    cycleText.setText(cycle);
  }

  @Override
  public void setChecked(boolean checked) {
    mChecked = checked;
    card.setSelected(checked);
  }
}
