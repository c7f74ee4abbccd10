/*
 * Welcome pager screen binding: a ViewPager2, an indicator row, an enter area, and a next label
 * and button, all found once by id. It holds no variables, so page changes and indicator updates
 * are driven by the code that uses these fields.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.mt.R;

public abstract class ActivityWelcomeBinding extends SimpleBinding {
  /**
   * Declared as LinearLayoutCompat, so the view at this id must be that class or a subclass of it.
   */
  public final LinearLayoutCompat indicators;
  public final ViewPager2 viewPager;
  public final View enterLayout;
  public final TextView nextText;
  public final View nextButton;

  protected ActivityWelcomeBinding(Object component, View root) {
    super(component, root);
    indicators = root.findViewById(R.id.indicators);
    viewPager = root.findViewById(R.id.viewPager);
    enterLayout = root.findViewById(R.id.enterLayout);
    nextText = root.findViewById(R.id.nextText);
    nextButton = root.findViewById(R.id.nextButton);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_welcome, parent, attach);
  }
}
