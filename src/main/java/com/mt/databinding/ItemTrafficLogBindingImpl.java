/*
 * Every setter saves its string and writes it straight into its TextView. The total is shown as
 * given and is not computed from upload and download here.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemTrafficLogBindingImpl extends ItemTrafficLogBinding {
  public ItemTrafficLogBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setUpload(String upload) {
    mUpload = upload;
    uploadText.setText(upload);
  }

  @Override
  public void setDownload(String download) {
    mDownload = download;
    downloadText.setText(download);
  }

  @Override
  public void setTotal(String total) {
    mTotal = total;
    totalText.setText(total);
  }

  @Override
  public void setTime(String time) {
    mTime = time;
    timeText.setText(time);
  }
}
