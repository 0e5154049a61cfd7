/*
 * Describes a video message for display and download. onProcessMessage stores the SDK video
 * element and resolves the snapshot size and local file paths. A sent message with a local
 * snapshot uses its local files directly. Any other message uses the sizes reported by the element
 * and reuses files already in the download folders, looked up by UUID. The UUID, duration, size,
 * URL and download methods all read the stored element, so they return defaults or do nothing
 * until onProcessMessage or setVideoElem has set it.
 */
package com.example.confide.im.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.example.confide.R;
import com.example.confide.im.utils.FileUtils;
import com.example.confide.im.utils.PhotoUtils;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;

public class MessageVideoBean extends MessageInfo{
    /**
     * Snapshot size, measured from the local file for own messages or taken from the element
     * otherwise.
     */
    private int imgWidth;
    private int imgHeight;
    /**
     * Local file paths. They are null unless a matching file existed or a setter filled them, so
     * callers must handle null.
     */
    private String snapshotImagePath;
    private String videoDataPath;
    private V2TIMVideoElem videoElem;

    @Override
    public void onProcessMessage(V2TIMMessage msg) {
        videoElem = msg.getVideoElem();

        // Own messages with a snapshot path on the device measure that file. The result of
        // getImageSize is read as width at index 0 and height at index 1.
        if(isSelf()&&!TextUtils.isEmpty(videoElem.getSnapshotPath())){
            int[] imgSize = PhotoUtils.getImageSize(videoElem.getSnapshotPath());
            imgWidth = imgSize[0];
            imgHeight = imgSize[1];
            setSnapshotImagePath(videoElem.getSnapshotPath());
            setVideoDataPath(videoElem.getVideoPath());
        }else{
            imgWidth = videoElem.getSnapshotWidth();
            imgHeight = videoElem.getSnapshotHeight();
            // A cached download is found by joining the download folder and the UUID. A download
            // must therefore use that UUID as its file name, or the file will not be picked up the
            // next time the message loads.
            String snapshotPath = FileUtils.createImageDownloadDir()+videoElem.getSnapshotUUID();
            File snapshot = new File(snapshotPath);
            // A missing file leaves the path unset rather than pointing at a file that is not
            // there.
            if (snapshot.exists()) {
                setSnapshotImagePath(snapshotPath);
            }

            String videoPath = FileUtils.createVideoDownloadDir()+videoElem.getVideoUUID();
            File video = new File(videoPath);
            if(video.exists()){
                setVideoDataPath(videoPath);
            }
        }
        // Sets a fixed view holder type and a localized summary string as the extra.
        setViewHolderType(64);
        setExtra(StringUtils.getString(R.string.video_extra));
    }

    /**
     * The image and cover getters both return the snapshot path. The video getter returns the
     * local video path, which may be null.
     */
    public String getImageUrl() {
        return snapshotImagePath;
    }

    public String getVideoUrl() {
        return videoDataPath;
    }

    public String getCoverImageUrl() {
        return snapshotImagePath;
    }

    public String getVideoDataPath() {
        return videoDataPath;
    }

    public void setVideoDataPath(String videoDataPath) {
        this.videoDataPath = videoDataPath;
    }

    public String getSnapshotImagePath() {
        return snapshotImagePath;
    }

    public void setSnapshotImagePath(String snapshotImagePath) {
        this.snapshotImagePath = snapshotImagePath;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    @Override
    public Class<? extends MessageReplyQuote> getReplyQuoteClass() {
        return MessageReplyVideoQuote.class;
    }

    public void setVideoElem(V2TIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }


    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public String getSnapshotUUID(){
        if(videoElem!=null){
            return videoElem.getSnapshotUUID();
        }else{
            return "";
        }
    }

    public String getVideoUUID(){
        if(videoElem!=null){
            return videoElem.getVideoUUID();
        }else{
            return "";
        }
    }

    public int getDuration(){
        if(videoElem!=null){
            return videoElem.getDuration();
        }else{
            return 0;
        }
    }

    public int getVideoSize(){
        if(videoElem!=null){
            return videoElem.getVideoSize();
        }else{
            return 0;
        }

    }

    /**
     * Asks the element for a remote URL asynchronously. A null callback makes the call do nothing,
     * and a missing element reports error 6017 straight away.
     */
    public void getVideoUrl(final V2TIMValueCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (videoElem == null) {
            callback.onError(6017, "elem is null");
            return;
        }
        videoElem.getVideoUrl(callback);
    }

    /**
     * Callback used by the two download methods, with the SDK progress info flattened into current
     * and total sizes.
     */
    public interface VideoDownloadCallback {
        public void onProgress(long curSize, long totalSize);

        public void onSuccess();

        public void onError(int code, String msg);
    }

    /**
     * Wraps the SDK callback so that a null callback is tolerated at each event. Without a stored
     * element, the method returns without ever calling the callback.
     */
    public void downloadSnapshot(String path, final VideoDownloadCallback callback) {
        if(videoElem!=null) {
            videoElem.downloadSnapshot(path, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                    if (callback != null) {
                        callback.onProgress(progressInfo.getCurrentSize(), progressInfo.getTotalSize());
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Works like downloadSnapshot but fetches the video file to the destination path chosen by the
     * caller.
     */
    public void downloadVideo(String path, final VideoDownloadCallback callback) {
        if(videoElem!=null) {
            videoElem.downloadVideo(path, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                    if (callback != null) {
                        callback.onProgress(progressInfo.getCurrentSize(), progressInfo.getTotalSize());
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });
        }
    }
}
