/*
 * Binds a payment-method row. The constructor looks up the method container, the name text and the
 * check image. mName and mChecked keep the last values set, and the getters read them. The
 * abstract setters leave the view updates to the subclass. Inflation uses item_pay_method through
 * DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemPayMethodBinding extends SimpleBinding {
  public final View methodView;
  public final TextView nameText;
  public final ImageView checkView;
  protected String mName;
  protected boolean mChecked;

  protected ItemPayMethodBinding(Object component, View root) {
    super(component, root);
    methodView = root.findViewById(R.id.methodView);
    nameText = root.findViewById(R.id.nameText);
    checkView = root.findViewById(R.id.checkView);
  }

  public String getName() {
    return mName;
  }

  public abstract void setName(String name);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  public static ItemPayMethodBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply parent layout params to the root.
    return inflate(inflater, null, false);
  }

  public static ItemPayMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_pay_method, parent, attach);
  }
}
