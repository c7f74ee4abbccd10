/*
 * Typed holder for the order detail layout: plan, status, amount, period, trade number and
 * creation texts, a payment section with its method list, and close and checkout buttons. The
 * constructor resolves each view once by id, and the static inflate methods build the binding
 * through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityOrderDetailBinding extends SimpleBinding {
  public final TextView planNameText;
  public final TextView statusText;
  public final TextView amountText;
  public final TextView periodText;
  public final TextView tradeNoText;
  public final TextView createdAtText;
  public final View payLayout;
  public final RecyclerView payMethodList;
  public final TextView closeButton;
  public final TextView checkoutButton;

  /**
   * payLayout is typed as a plain View, so only View methods apply without a cast. Missing ids
   * leave fields null.
   */
  protected ActivityOrderDetailBinding(Object component, View root) {
    super(component, root);
    planNameText = root.findViewById(R.id.planNameText);
    statusText = root.findViewById(R.id.statusText);
    amountText = root.findViewById(R.id.amountText);
    periodText = root.findViewById(R.id.periodText);
    tradeNoText = root.findViewById(R.id.tradeNoText);
    createdAtText = root.findViewById(R.id.createdAtText);
    payLayout = root.findViewById(R.id.payLayout);
    payMethodList = root.findViewById(R.id.payMethodList);
    closeButton = root.findViewById(R.id.closeButton);
    checkoutButton = root.findViewById(R.id.checkoutButton);
  }

  /**
   * No parent and no attach; the caller must place the root.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params; attach true also adds the root.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, parent, attach);
  }
}
