/*
 * Implements the notice setters. The text setters copy their string into titleText, contentText or
 * a button, and the visibility setters show a button only for an explicit TRUE.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogMtNoticeBindingImpl extends DialogMtNoticeBinding {
  public DialogMtNoticeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setTitle(String title) {
    mTitle = title;
    titleText.setText(title);
  }

  @Override
  public void setContent(String content) {
    mContent = content;
    contentText.setText(content);
  }

  @Override
  public void setNegative(String negative) {
    mNegative = negative;
    negativeButton.setText(negative);
  }

  @Override
  public void setPositive(String positive) {
    mPositive = positive;
    positiveButton.setText(positive);
  }

  @Override
  public void setNegativeVisible(Boolean negativeVisible) {
    mNegativeVisible = negativeVisible;
    // Null and FALSE both give GONE, so setNegativeVisible(null) hides the button and only
    // Boolean.TRUE makes it VISIBLE. Using equals avoids unboxing a null.
    negativeButton.setVisibility(Boolean.TRUE.equals(negativeVisible) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setPositiveVisible(Boolean positiveVisible) {
    mPositiveVisible = positiveVisible;
    positiveButton.setVisibility(Boolean.TRUE.equals(positiveVisible) ? View.VISIBLE : View.GONE);
  }
}
