/*
 * Each setter stores the date or title and copies it unchanged into its TextView at once.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemNoticeBindingImpl extends ItemNoticeBinding {
  public ItemNoticeBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setDate(String date) {
    mDate = date;
    dateText.setText(date);
  }

  @Override
  public void setTitle(String title) {
    mTitle = title;
    titleText.setText(title);
  }
}
