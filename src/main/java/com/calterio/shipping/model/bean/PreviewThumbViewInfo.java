/*
 * Describes one thumbnail for the preview library: the image URL, an optional video URL and the
 * thumbnail's on-screen rectangle. It is Parcelable, so writeToParcel and the Parcel constructor
 * must handle the three fields in the same order.
 */
package com.calterio.shipping.model.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PreviewThumbViewInfo implements IThumbViewInfo {
    private String url;  //原图地址
    private Rect mBounds; //包含坐标信息
    private String videoUrl;

    @Override
    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves mBounds null, so getBounds returns null for objects built this way.
     */
    public PreviewThumbViewInfo(String url) {
        this.url = url;
    }

    /**
     * The bounds are where the thumbnail stands on screen now, so the preview zooms out of it.
     */
    public PreviewThumbViewInfo(String url, View thumbnail) {
        this(url);
        mBounds = new Rect();
        thumbnail.getGlobalVisibleRect(mBounds);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order url, bounds, videoUrl must match the read order in the Parcel constructor,
        // or fields come back swapped.
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.videoUrl);
    }

    protected PreviewThumbViewInfo(Parcel in) {
        this.url = in.readString();
        // Rect's own class loader is passed so the framework type can be rebuilt from the parcel.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }

    public static final Parcelable.Creator<PreviewThumbViewInfo> CREATOR = new Parcelable.Creator<PreviewThumbViewInfo>() {
        @Override
        public PreviewThumbViewInfo createFromParcel(Parcel source) {
            return new PreviewThumbViewInfo(source);
        }

        @Override
        public PreviewThumbViewInfo[] newArray(int size) {
            return new PreviewThumbViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
