/*
 * Notice dialog binding with a title, content text and two buttons, plus six variables: four
 * strings for the texts and two Boolean flags for button visibility. Subclass setters store each
 * value in its protected field and push it into the matching view. The getters read only the
 * stored fields.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class DialogMtNoticeBinding extends SimpleBinding {
  public final TextView titleText;
  public final TextView contentText;
  public final TextView negativeButton;
  public final TextView positiveButton;
  protected String mTitle;
  protected String mContent;
  protected String mNegative;
  protected String mPositive;
  /**
   * Boxed Boolean rather than boolean, so each flag is null until its setter runs. The getter then
   * returns null, and a caller unboxing it into a boolean would throw NullPointerException.
   */
  protected Boolean mNegativeVisible;
  protected Boolean mPositiveVisible;

  protected DialogMtNoticeBinding(Object component, View root) {
    super(component, root);
    titleText = root.findViewById(R.id.titleText);
    contentText = root.findViewById(R.id.contentText);
    negativeButton = root.findViewById(R.id.negativeButton);
    positiveButton = root.findViewById(R.id.positiveButton);
  }

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);

  public String getContent() {
    return mContent;
  }

  public abstract void setContent(String content);

  public String getNegative() {
    return mNegative;
  }

  public abstract void setNegative(String negative);

  public String getPositive() {
    return mPositive;
  }

  public abstract void setPositive(String positive);

  public Boolean getNegativeVisible() {
    return mNegativeVisible;
  }

  public abstract void setNegativeVisible(Boolean negativeVisible);

  public Boolean getPositiveVisible() {
    return mPositiveVisible;
  }

  public abstract void setPositiveVisible(Boolean positiveVisible);

  /**
   * Inflates with no parent and unattached, so the caller must place the returned root itself.
   */
  public static DialogMtNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMtNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_mt_notice, parent, attach);
  }
}
