/*
 * Binds one feature line of a plan detail. The constructor looks up a support icon and a feature
 * text by id. mSupport stores the support flag for the getter, and the subclass turns that flag
 * into view state. Inflation uses the item_plan_detail layout through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemPlanDetailBinding extends SimpleBinding {
  public final ImageView supportIcon;
  public final TextView featureView;
  protected boolean mSupport;

  protected ItemPlanDetailBinding(Object component, View root) {
    super(component, root);
    supportIcon = root.findViewById(R.id.supportIcon);
    featureView = root.findViewById(R.id.featureView);
  }

  public boolean getSupport() {
    return mSupport;
  }

  public abstract void setSupport(boolean support);

  public static ItemPlanDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_plan_detail, parent, attach);
  }
}
