/*
 * Typed holder for the order list layout: a list and its refresh container. Views are found once,
 * and inflate uses DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mt.R;

public abstract class ActivityOrderListBinding extends SimpleBinding {
  public final RecyclerView rvList;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A field is null when its id is absent from the inflated layout.
   */
  protected ActivityOrderListBinding(Object component, View root) {
    super(component, root);
    rvList = root.findViewById(R.id.rvList);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
  }

  /**
   * Detached inflate with no parent; the caller attaches the root.
   */
  public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent at once.
   */
  public static ActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_list, parent, attach);
  }
}
