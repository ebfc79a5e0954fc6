// Stand-in for PreviewLibrary (com.previewlibrary), which no registry here serves.
package com.previewlibrary.wight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager used for image previews; a plain ViewPager here.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
