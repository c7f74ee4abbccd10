/*
 * Concrete notice-detail binding whose setters store each value and then show it.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding {
  public ActivityNoticeDetailBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  /**
   * Field first, then view; null shows empty text.
   */
  @Override
  public void setTitle(String title) {
    mTitle = title;
    titleText.setText(title);
  }

  /**
   * Same order as setTitle, for the time text.
   */
  @Override
  public void setTime(String time) {
    mTime = time;
    timeText.setText(time);
  }
}
