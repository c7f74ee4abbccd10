/*
 * Typed holder for the node screen: tab strip, pager, speed-test button and empty-state text. The
 * constructor finds each view once, and the inflate methods create the binding through
 * DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.mt.R;

public abstract class ActivityNodeBinding extends SimpleBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final TextView speedTestButton;
  public final TextView emptyText;

  /**
   * An id absent from the layout leaves its field null.
   */
  protected ActivityNodeBinding(Object component, View root) {
    super(component, root);
    tabLayout = root.findViewById(R.id.tabLayout);
    viewPager = root.findViewById(R.id.viewPager);
    speedTestButton = root.findViewById(R.id.speedTestButton);
    emptyText = root.findViewById(R.id.emptyText);
  }

  /**
   * Detached inflate; the caller must attach the root.
   */
  public static ActivityNodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach true the root joins parent immediately.
   */
  public static ActivityNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_node, parent, attach);
  }
}
