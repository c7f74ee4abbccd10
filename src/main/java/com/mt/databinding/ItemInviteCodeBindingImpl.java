/*
 * Implements both setters as store-then-display: code goes to codeText and time to timeText, so
 * each getter matches its label.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemInviteCodeBindingImpl extends ItemInviteCodeBinding {
  public ItemInviteCodeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setCode(String code) {
    mCode = code;
    codeText.setText(code);
  }

  @Override
  public void setTime(String time) {
    mTime = time;
    timeText.setText(time);
  }
}
