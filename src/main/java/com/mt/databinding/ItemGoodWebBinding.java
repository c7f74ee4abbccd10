/*
 * Binding for one entry with an icon and a name label, plus a single string variable, text, that
 * the subclass writes into nameText. The icon has no variable, so its image is set on the icon
 * field directly, and getText returns the stored string rather than the label.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemGoodWebBinding extends SimpleBinding {
  public final ImageView icon;
  public final TextView nameText;
  protected String mText;

  protected ItemGoodWebBinding(Object component, View root) {
    super(component, root);
    icon = root.findViewById(R.id.icon);
    nameText = root.findViewById(R.id.nameText);
  }

  public String getText() {
    return mText;
  }

  public abstract void setText(String text);

  public static ItemGoodWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGoodWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_good_web, parent, attach);
  }
}
