/*
 * Typed holder for one notice: title, time and content texts. Title and time are also stored as
 * values behind abstract setters that must update both the value and the text, and the getters
 * return the stored value. inflate creates the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityNoticeDetailBinding extends SimpleBinding {
  public final TextView titleText;
  public final TextView timeText;
  public final TextView tvContent;
  /**
   * Both are null until their setters run.
   */
  protected String mTitle;
  protected String mTime;

  /**
   * Views are looked up once; a missing id leaves its field null.
   */
  protected ActivityNoticeDetailBinding(Object component, View root) {
    super(component, root);
    titleText = root.findViewById(R.id.titleText);
    timeText = root.findViewById(R.id.timeText);
    tvContent = root.findViewById(R.id.tvContent);
  }

  /**
   * Stored value, not the current text of titleText.
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations must store the title and show it.
   */
  public abstract void setTitle(String title);

  public String getTime() {
    return mTime;
  }

  public abstract void setTime(String time);

  /**
   * Detached inflate; the caller attaches the root.
   */
  public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent.
   */
  public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice_detail, parent, attach);
  }
}
