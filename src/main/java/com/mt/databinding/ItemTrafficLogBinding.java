/*
 * Binds one traffic log row. The constructor finds the time, upload, download and total TextViews
 * by id. The four string fields keep the last values given to the abstract setters, and the
 * getters return them unchanged. Setters take ready-made strings, so any unit conversion of byte
 * counts must happen before they are called. Inflation uses item_traffic_log through
 * DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemTrafficLogBinding extends SimpleBinding {
  public final TextView timeText;
  public final TextView uploadText;
  public final TextView downloadText;
  public final TextView totalText;
  protected String mUpload;
  protected String mDownload;
  protected String mTotal;
  protected String mTime;

  protected ItemTrafficLogBinding(Object component, View root) {
    super(component, root);
    timeText = root.findViewById(R.id.timeText);
    uploadText = root.findViewById(R.id.uploadText);
    downloadText = root.findViewById(R.id.downloadText);
    totalText = root.findViewById(R.id.totalText);
  }

  public String getUpload() {
    return mUpload;
  }

  public abstract void setUpload(String upload);

  public String getDownload() {
    return mDownload;
  }

  public abstract void setDownload(String download);

  public String getTotal() {
    return mTotal;
  }

  public abstract void setTotal(String total);

  public String getTime() {
    return mTime;
  }

  public abstract void setTime(String time);

  public static ItemTrafficLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTrafficLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_traffic_log, parent, attach);
  }
}
