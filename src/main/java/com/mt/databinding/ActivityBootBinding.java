package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mt.R;

public abstract class ActivityBootBinding extends SimpleBinding {
  public final ImageView logo;
  public final TextView copyrightText;
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Any id absent from the layout leaves its field null, because findViewById returns null.
   */
  protected ActivityBootBinding(Object component, View root) {
    super(component, root);
    logo = root.findViewById(R.id.logo);
    copyrightText = root.findViewById(R.id.copyrightText);
    shimmerLayout = root.findViewById(R.id.shimmerLayout);
  }

  /**
   * Inflates detached, with no parent, so the caller must attach the root.
   */
  public static ActivityBootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach true the root is added to parent at once.
   */
  public static ActivityBootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_boot, parent, attach);
  }
}
