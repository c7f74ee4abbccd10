/*
 * Typed holder for the notice list layout: a list and its refresh container. The views are
 * resolved once, and inflate goes through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mt.R;

public abstract class ActivityNoticeBinding extends SimpleBinding {
  public final RecyclerView rvView;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A field is null if its id is not in the inflated layout.
   */
  protected ActivityNoticeBinding(Object component, View root) {
    super(component, root);
    rvView = root.findViewById(R.id.rvView);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
  }

  /**
   * No parent and no attach; the caller places the root.
   */
  public static ActivityNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent.
   */
  public static ActivityNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice, parent, attach);
  }
}
