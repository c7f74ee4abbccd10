/*
 * Typed holder for the plan selection layout: a list and its refresh container. The constructor
 * resolves both once, and inflate builds the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mt.R;

public abstract class ActivityPlanChooseBinding extends SimpleBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * An id missing from the layout leaves its field null.
   */
  protected ActivityPlanChooseBinding(Object component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recyclerView);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
  }

  /**
   * No parent and no attach; the caller places the root.
   */
  public static ActivityPlanChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent.
   */
  public static ActivityPlanChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_plan_choose, parent, attach);
  }
}
