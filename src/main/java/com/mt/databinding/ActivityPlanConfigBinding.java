/*
 * Typed holder for the plan configuration layout: plan and traffic texts, a cycle list, a coupon
 * input with its button and result text, and a buy button. The constructor finds each view once by
 * id, and the inflate methods create the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityPlanConfigBinding extends SimpleBinding {
  public final TextView planNameText;
  public final TextView trafficText;
  public final RecyclerView cycleList;
  public final EditText couponInput;
  public final TextView couponButton;
  public final TextView couponText;
  public final TextView buyButton;

  /**
   * Lookups run once; any id not in the inflated layout leaves that field null.
   */
  protected ActivityPlanConfigBinding(Object component, View root) {
    super(component, root);
    planNameText = root.findViewById(R.id.planNameText);
    trafficText = root.findViewById(R.id.trafficText);
    cycleList = root.findViewById(R.id.cycleList);
    couponInput = root.findViewById(R.id.couponInput);
    couponButton = root.findViewById(R.id.couponButton);
    couponText = root.findViewById(R.id.couponText);
    buyButton = root.findViewById(R.id.buyButton);
  }

  /**
   * Inflates detached, with no parent; the caller must attach the root.
   */
  public static ActivityPlanConfigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params; attach true adds the root to it immediately.
   */
  public static ActivityPlanConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_plan_config, parent, attach);
  }
}
