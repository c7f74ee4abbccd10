/*
 * Binds the plan detail sheet. The constructor finds the name and price texts, a RecyclerView for
 * features and a buy button by id, once. The binding has no variables or setters, so callers fill
 * these public views and attach an adapter themselves. Inflation uses sheet_plan_detail through
 * DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class SheetPlanDetailBinding extends SimpleBinding {
  public final TextView nameText;
  public final TextView priceText;
  public final RecyclerView featureList;
  public final TextView buyButton;

  protected SheetPlanDetailBinding(Object component, View root) {
    super(component, root);
    nameText = root.findViewById(R.id.nameText);
    priceText = root.findViewById(R.id.priceText);
    featureList = root.findViewById(R.id.featureList);
    buyButton = root.findViewById(R.id.buyButton);
  }

  public static SheetPlanDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.sheet_plan_detail, parent, attach);
  }
}
