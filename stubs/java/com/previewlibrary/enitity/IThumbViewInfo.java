// Stand-in for PreviewLibrary (com.previewlibrary), which no registry here serves.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One image to preview: its address, the on-screen bounds of its thumbnail, and a video address.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
