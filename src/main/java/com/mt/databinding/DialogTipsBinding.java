/*
 * Tips dialog binding with a title, content and negative and positive buttons, all found once by
 * id. Unlike the notice dialog binding, it has no variables, so callers set texts, visibility and
 * click handlers on these fields directly.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class DialogTipsBinding extends SimpleBinding {
  public final TextView titleText;
  public final TextView contentText;
  public final TextView negativeButton;
  public final TextView positiveButton;

  protected DialogTipsBinding(Object component, View root) {
    super(component, root);
    titleText = root.findViewById(R.id.titleText);
    contentText = root.findViewById(R.id.contentText);
    negativeButton = root.findViewById(R.id.negativeButton);
    positiveButton = root.findViewById(R.id.positiveButton);
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The layout resource decides which views exist, and a missing id leaves the matching field
    // null.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_tips, parent, attach);
  }
}
