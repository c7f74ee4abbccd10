/*
 * The four text setters store their value and copy it unchanged into the matching TextView.
 * setEnabled shows or removes the close view.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemTicketBindingImpl extends ItemTicketBinding {
  public ItemTicketBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setIdText(String idText) {
    mIdText = idText;
    idView.setText(idText);
  }

  @Override
  public void setCreatedAt(String createdAt) {
    mCreatedAt = createdAt;
    createdAtText.setText(createdAt);
  }

  @Override
  public void setSubject(String subject) {
    mSubject = subject;
    subjectText.setText(subject);
  }

  @Override
  public void setStatus(String status) {
    mStatus = status;
    statusText.setText(status);
  }

  @Override
  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
    // Uses GONE rather than INVISIBLE, so a disabled row gives up the close view's space.
    slClose.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }
}
