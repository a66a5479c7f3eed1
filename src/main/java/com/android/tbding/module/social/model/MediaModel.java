/*
 * Parcelable description of one media item. It covers local media (uri, path) or remote media
 * (url, cover), with a video flag and an image resource id. The Parcel constructor and
 * writeToParcel must keep the same field order: url, video byte, imgRes, uri, path, cover. Any
 * mismatch shifts every later read. The static isVideoUrl classifies remote urls by their file
 * name.
 */
package com.android.tbding.module.social.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.URLConnection;

import app.lifecycle.Placeholder;
import social.item.MediaModelCreator;

public class MediaModel implements Parcelable, Placeholder {

    /**
     * Android rebuilds instances from parcels through this CREATOR.
     */
    public static final Creator<MediaModel> CREATOR = new MediaModelCreator();
    /**
     * Non-zero marks the add placeholder that the publish screen keeps at the end of the picks;
     * real media keep 0.
     */
    public int imgRes;
    public boolean isVideo;
    public String cover;
    public String path;
    public Uri uri;
    public String url;


    public MediaModel() {
    }

    public MediaModel(Parcel in) {
        url = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isVideo = in.readByte() != 0;
        imgRes = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        cover = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getCover() {
        return cover;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * True for a remote url whose file name has a video type (e.g. ".mp4"); mood media come as
     * plain urls, so this is how a video among them is told apart.
     */
    public static boolean isVideoUrl(String url) {
        String type = url == null ? null : URLConnection.guessContentTypeFromName(url);
        return type != null && type.startsWith("video");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(imgRes);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(cover);
    }
}
