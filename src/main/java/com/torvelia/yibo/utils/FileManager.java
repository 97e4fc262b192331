/*
 * Keeps offline content in one folder under the app's external files directory. Finished entries
 * sit in downLoadList, saved through SPUtils under "downLoadList"; running entries sit in the
 * in-memory downLoadingList. Plain files go through DownloadUtils and are named by
 * MD5.getMessageDigest of their url. Videos go through the shared AliyunDownloadManager and are
 * named by the digest of the video id plus ".mp4". A request already in progress is rejected, an
 * existing file is returned at once, and on success the entry moves from the running list to the
 * finished list. The constructor calls clearFile so the list and the folder agree.
 */
package com.torvelia.yibo.utils;

import android.content.Context;
import android.util.Log;

import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshPlayAuthCallback;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.DocInfo;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.network.DownloadInterceptor;
import com.torvelia.yibo.network.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManager {
    private File dir;
    /**
     * Holds the time the last progress update was forwarded. There is one field for every
     * downloadFile call, so the one-second gap is shared by all running downloads.
     */
    private long startTime;
    /**
     * Finished entries, newest first; each change to the list is written back through SPUtils.
     */
    private List<FileInfo> downLoadList;
    /**
     * Running entries are never saved, so this list starts empty in each new instance.
     */
    private List<FileInfo> downLoadingList;
    private static FileManager instance;
    public FileManager(Context context){
        // mkdirs also creates any missing parent folders. The folder must exist before clearFile
        // lists it.
        dir = new File(context.getExternalFilesDir(null),"/icon_download/");
        if (!dir.exists()){
            dir.mkdirs();
        }
        // When nothing has been saved yet, this gives null, which is replaced by an empty list.
        downLoadList = SPUtils.getData("downLoadList", new TypeToken<List<FileInfo>>() {}.getType());
        if (downLoadList == null){
            downLoadList = new ArrayList<>();
        }
        downLoadingList = new ArrayList<>();
        downloadManager = AliyunDownloadManager.getInstance(context);
        // This must run after the list is loaded and the folder exists, because it matches the two
        // against each other.
        clearFile();
    }

    public static FileManager getInstance(Context context){
        if (instance == null){
            // The instance is created on the first call with that call's context. Later calls get
            // the same instance, whatever context they pass.
            instance = new FileManager(context);
        }
        return instance;
    }

    public List<FileInfo> getDownloadFinishList(){
        // Returns the live list, not a copy, so selection flags set through it are what
        // deleteDownload acts on.
        return downLoadList;
    }

    public List<FileInfo> getDownloadProcessList(){
        return downLoadingList;
    }

    public void deleteDownload(){
        // The loop walks backwards so removing one index does not shift entries not yet visited.
        // clearFile leaves each kept entry marked selected, and this loop tests that same flag.
        for (int i = downLoadList.size() - 1; i >=0; i--) {
            if (downLoadList.get(i).isSelected()){
                // Files are named from the video id (the url becomes the local path once done), and
                // videos carry ".mp4", as in clearFile.
                String fileName = MD5.getMessageDigest(downLoadList.get(i).getVideoId().getBytes());
                if (downLoadList.get(i).getType() == 1){
                    fileName = fileName +".mp4";
                }
                new File(dir, fileName).delete();
                downLoadList.remove(i);
            }
        }
        // The list is saved even when nothing was removed.
        SPUtils.setData("downLoadList",downLoadList,new TypeToken<List<FileInfo>>(){}.getType());
    }

    public void downloadFile(Object tag, final FileInfo fileInfo, final DownloadInterceptor.DownloadListener listener){
        for (FileInfo info:downLoadingList){
            // Duplicates are found by url among running entries. The second caller gets onFail,
            // and the first download carries on.
            if (info.getUrl().equals(fileInfo.getUrl())){
                listener.onFail("正在下载中，请勿重复下载");
                return;
            }
        }
        String filePath = getDownloadFile(fileInfo.getUrl());
        // If a file already exists for this url, the caller gets its path at once and no download
        // starts.
        if (filePath != null && !filePath.equals("")){
            listener.onFinishDownload(filePath);
        }else {
            File file = new File(dir, MD5.getMessageDigest(fileInfo.getUrl().getBytes()));
            // The entry joins the in-progress list before the download is asked for, so a second
            // request for the same url is rejected at once.
            downLoadingList.add(fileInfo);
            DownloadUtils.downloadFile(file, fileInfo.getUrl(), new DownloadInterceptor.DownloadListener()  {
                @Override
                public void onStartDownload() {
                    listener.onStartDownload();
                }
                @Override
                public void onProgress(int currentProgress) {
                    // The caller hears about progress at most once per second; values in between
                    // are dropped.
                    if (System.currentTimeMillis() - startTime > 1000){
                        startTime = System.currentTimeMillis();
                        listener.onProgress(currentProgress);
                    }
                }
                @Override
                public void onFinishDownload(String path) {
                    downLoadingList.remove(fileInfo);
                    // The url field now holds the local path. The entry goes to the front and the
                    // list is saved before the caller is told.
                    fileInfo.setUrl(path);
                    downLoadList.add(0,fileInfo);
                    SPUtils.setData("downLoadList",downLoadList, new TypeToken<List<FileInfo>>(){}.getType());
                    listener.onFinishDownload(path);
                }
                @Override
                public void onFail(String errorInfo) {
                    // On failure the entry only leaves the running list; the saved list is not
                    // touched.
                    downLoadingList.remove(fileInfo);
                    listener.onFail(errorInfo);
                }
            });

        }
    }

    /**
     * The shared download manager is obtained in the constructor, and every video download
     * registers its own listener on it.
     */
    private AliyunDownloadManager downloadManager;
    public void downloadVideo(final int appTpl, final PlayAuthInfo playAuthInfo, final CourseDetail.ChaptersBean.SectionsBean section, final String curriculumId, final String curriculumChapterId, final int curriculumSection, final int lessonNum, final DownloadInterceptor.DownloadListener listener){
        for (FileInfo info:downLoadingList){
            // Running entries are matched by comparing getUrl with the video id.
            if (info.getUrl().equals(playAuthInfo.getVideoMeta().getVideoId())){
                listener.onFail("正在下载中，请勿重复下载");
                return;
            }
        }
        String filePath = getDownloadVideo(playAuthInfo.getVideoMeta().getVideoId());
        if (filePath != null && !filePath.equals("")){
            listener.onFinishDownload(filePath);
        }else {
            // This fixed value is used when GlobalConsts.loginInfo is null; otherwise the value of
            // getStoreId is used.
            String merchantId = "1843540896155135";
            if (GlobalConsts.loginInfo != null){
                merchantId = GlobalConsts.loginInfo.getStoreId();
            }
            final FileInfo fileInfo = new FileInfo(merchantId, appTpl, 1,playAuthInfo.getVideoMeta().getVideoId(),playAuthInfo.getVideoMeta().getCoverURL(),section.getSectionName(),section.getIntro(),""+playAuthInfo.getVideoMeta().getDuration(),playAuthInfo.getVideoMeta().getVideoId(),curriculumId,curriculumChapterId,section,playAuthInfo, curriculumSection, lessonNum);
            // As in downloadFile, the entry joins the in-progress list before preparing, so a
            // second call for the same video is rejected at once.
            downLoadingList.add(fileInfo);

            // Each call adds another listener to the shared manager, which it removes once its video
            // completes or fails. Each listener reacts only to events whose vid equals fileInfo's
            // name, so events for other videos are ignored.
            downloadManager.addDownloadInfoListener(new AliyunDownloadInfoListener() {
                @Override
                public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
                    for (AliyunDownloadMediaInfo info:infos) {
                        // Only the prepared media whose vid matches this entry is added and
                        // started.
                        if (info.getVid().equals(fileInfo.getName())){
                            downloadManager.addDownloadMedia(info);
                            downloadManager.startDownloadMedia(info);
                        }
                    }
                }

                @Override
                public void onStart(AliyunDownloadMediaInfo mediaInfo) {
                    if (mediaInfo.getVid().equals(fileInfo.getName())){
                        listener.onStartDownload();
                    }
                }

                @Override
                public void onProgress(AliyunDownloadMediaInfo mediaInfo, int currentProgress) {
                    if (mediaInfo.getVid().equals(fileInfo.getName())){
                        // The progress value is multiplied by ten before it is passed on, so 45
                        // becomes 450.
                        listener.onProgress(currentProgress * 10);
                    }
                }

                @Override
                public void onStop(AliyunDownloadMediaInfo mediaInfo) {

                }

                @Override
                public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
                    if (mediaInfo.getVid().equals(fileInfo.getName())){
                        downLoadingList.remove(fileInfo);
                        downloadManager.removeDownloadInfoListener(this);
                        // addVideoFile returns the new path, or "" when the video is already
                        // listed, and the caller receives that value as it is.
                        listener.onFinishDownload(addVideoFile(appTpl, playAuthInfo, section, curriculumId, curriculumChapterId, curriculumSection, lessonNum, mediaInfo));
                    }
                }

                @Override
                public void onWait(AliyunDownloadMediaInfo mediaInfo) {

                }

                @Override
                public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {
                }

                @Override
                public void onError(AliyunDownloadMediaInfo mediaInfo, int code, String msg, String requestId) {
                    if (mediaInfo.getVid().equals(fileInfo.getName())){
                        downLoadingList.remove(fileInfo);
                        downloadManager.removeDownloadInfoListener(this);
                        listener.onFail(msg);
                    }
                }
            });

            // Builds a fresh auth from this call's playAuthInfo. The vid, title, quality, format
            // and encryption flag come from the manager's request.
            downloadManager.setRefreshAuthCallBack(new AliyunRefreshPlayAuthCallback() {
                @Override
                public AliyunPlayAuth refreshPlayAuth(String vid, String quality, String format, String title, boolean encripted) {
                    AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                    aliyunPlayAuthBuilder.setPlayAuth(playAuthInfo.getPlayAuth());
                    aliyunPlayAuthBuilder.setVid(vid);
                    aliyunPlayAuthBuilder.setTitle(title);
                    aliyunPlayAuthBuilder.setQuality(quality);
                    aliyunPlayAuthBuilder.setFormat(format);
                    aliyunPlayAuthBuilder.setIsEncripted(encripted ? 1 : 0);
                    return aliyunPlayAuthBuilder.build();
                }
            });

            // The first prepare request carries the video id and title and marks the media as
            // encrypted; quality and format are left unset.
            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            aliyunPlayAuthBuilder.setPlayAuth(playAuthInfo.getPlayAuth());
            aliyunPlayAuthBuilder.setVid(playAuthInfo.getVideoMeta().getVideoId());
            aliyunPlayAuthBuilder.setTitle(playAuthInfo.getVideoMeta().getTitle());
            aliyunPlayAuthBuilder.setIsEncripted(1);
            downloadManager.prepareDownloadMedia(aliyunPlayAuthBuilder.build());
            // The name set here is the video id, which every vid check in the listener above
            // compares against.
            fileInfo.setName(playAuthInfo.getVideoMeta().getVideoId());
        }
    }

    public String addVideoFile(int appTpl, PlayAuthInfo playAuthInfo, CourseDetail.ChaptersBean.SectionsBean section, String curriculumId, String curriculumChapterId, int curriculumSection, int lessonNum, AliyunDownloadMediaInfo mediaInfo){
        boolean add = true;
        for (FileInfo info:downLoadList){
            // A video already in the finished list is not added again, and the method returns "".
            if (info.getVideoId().equals(playAuthInfo.getVideoMeta().getVideoId())){
                add = false;
                break;
            }

        }
        if (add){
            // This is the same name that getDownloadVideo, deleteDownload and clearFile build, so
            // each of them can find the moved file.
            String fileName = MD5.getMessageDigest(playAuthInfo.getVideoMeta().getVideoId().getBytes())+".mp4";
            File newFile = new File(dir,fileName);
            // Moves the file from the SDK's save path into the folder. The stored cover url and
            // duration come from mediaInfo.
            new File(mediaInfo.getSavePath()).renameTo(newFile);
            String merchantId = "1843540896155135";
            if (GlobalConsts.loginInfo != null){
                merchantId = GlobalConsts.loginInfo.getStoreId();
            }
            downLoadList.add(0,new FileInfo(merchantId, appTpl, 1,playAuthInfo.getVideoMeta().getVideoId(),mediaInfo.getCoverUrl(),section.getSectionName(),section.getIntro(),""+mediaInfo.getDuration(),playAuthInfo.getVideoMeta().getVideoId(),curriculumId,curriculumChapterId,section,playAuthInfo, curriculumSection, lessonNum));
            SPUtils.setData("downLoadList",downLoadList, new TypeToken<List<FileInfo>>(){}.getType());
            return newFile.getAbsolutePath();
        }
        return "";
    }

    public DocInfo getDocInfo(String zipPath){
        File file = new File(zipPath);
        // The unpack folder sits next to the zip and is named by the digest of the zip's file name
        // plus "zip". For example, "a.zip" uses the digest of "a.zipzip".
        String fileName = MD5.getMessageDigest((file.getName() +"zip").getBytes());
        File newFile = new File(file.getParentFile(),fileName);
        // An existing folder is reused only if it yields a DocInfo; otherwise the zip is unpacked
        // into it again.
        if (newFile.exists()){
            DocInfo docInfo = getDocJson(newFile);
            if (docInfo != null){
                docInfo.setDir(newFile.getAbsolutePath());
                return docInfo;
            }else {
                FileUtils.Unzip(zipPath,newFile);
            }
        }else {
            FileUtils.Unzip(zipPath,newFile);
        }
        DocInfo docInfo = getDocJson(newFile);
        // Null when the archive holds no .json or could not be unzipped.
        if (docInfo != null){
            docInfo.setDir(newFile.getAbsolutePath());
        }
        return docInfo;
    }

    private DocInfo getDocJson(File file){
        // Takes the first .json in listFiles order, which the platform does not sort, and returns
        // null when none is found or the directory cannot be listed.
        File[] files = file.listFiles();
        if (files == null){
            return null;
        }
        for (File f:files){
            if (f.getName().endsWith(".json")){
                Gson gson = new Gson();
                String json = FileUtils.readFile(f.getAbsolutePath());
                return gson.fromJson(json, DocInfo.class);
            }
        }
        return null;
    }


    public String getDownloadFile(String url){
        // Returns "" rather than null when the file is missing; downloadFile tests for both.
        String fileName = MD5.getMessageDigest(url.getBytes());
        File file = new File(dir,fileName);
        if (file.exists()){
            return file.getAbsolutePath();
        }else {
            return "";
        }
    }

    public String getDownloadVideo(String videoId){
        // The name is the digest of the video id plus ".mp4", the same name addVideoFile renames
        // to.
        String fileName = MD5.getMessageDigest(videoId.getBytes())+".mp4";

        File file = new File(dir,fileName);
        if (file.exists()){
            return file.getAbsolutePath();
        }else {
            return "";
        }
    }

    private void clearFile(){
        // All flags are cleared first and set again only on entries whose file is found, so the
        // flag marks which entries to keep.
        for (FileInfo fileInfo:downLoadList){
            fileInfo.setSelected(false);
        }
        File[] files = dir.listFiles();
        // If the folder cannot be listed, every entry is dropped, because none can be matched.
        if (files == null){
            downLoadList.clear();
            return;
        }
        for (File file:files){
            boolean flag = false;
            for (FileInfo fileInfo:downLoadList){
                // Type 1 entries expect the ".mp4" suffix; other types are matched on the bare
                // digest of getVideoId.
                String fileName = MD5.getMessageDigest(fileInfo.getVideoId().getBytes());
                if (fileInfo.getType() == 1){
                    fileName = fileName +".mp4";
                }
                if (fileName.equals(file.getName())){
                    flag = true;
                    fileInfo.setSelected(true);
                    break;
                }
            }
            if (!flag){
                // A file that no entry claims is deleted.
                file.delete();
            }
        }
        // Removes, from the end backwards, the entries left unflagged, that is, those whose file
        // is gone. The list is not saved here.
        for (int i = downLoadList.size() -1; i >=0; i--) {
            if (!downLoadList.get(i).isSelected()){
                downLoadList.remove(i);
            }
        }
    }

    public String getSpaceSize() {
        File[] files = dir.listFiles();
        long size = 0;
        // Adds up the length of each top-level entry without walking into subfolders.
        // StringUtils.bitAddUnit formats the total.
        if (files != null && files.length > 0){
            for (File file:files){
                size = size + file.length();
            }
        }
        return StringUtils.bitAddUnit(size);
    }

    public void clearAll(){
        File[] files = dir.listFiles();
        if (files != null && files.length > 0){
            for (File file:files){
                file.delete();
            }
        }
        downLoadList.clear();
        // Clears the saved key as well as the list, so the next instance also starts empty.
        SPUtils.clear("downLoadList");

    }

    public void deleteDownloadList(String videoId){
        for (int i = downLoadList.size() - 1; i >=0; i--) {
            // Every entry with this video id is removed, whatever its type.
            if (videoId.equals(downLoadList.get(i).getVideoId())){
                String fileName = MD5.getMessageDigest(videoId.getBytes());
                // Both "<digest>.mp4" and the bare "<digest>" are deleted, so either naming is
                // covered. The log records whether the second delete succeeded.
                File f = new File(dir, fileName + ".mp4");
                f.delete();
                Log.i("删除的课程---","fileName="+fileName+"---"+new File(dir, fileName).delete());
                downLoadList.remove(i);
            }
        }
        SPUtils.setData("downLoadList",downLoadList,new TypeToken<List<FileInfo>>(){}.getType());
    }

    public List<AliyunDownloadMediaInfo> getDownloadingMedias(){
        // Passes through the manager's own list of running media, which is separate from
        // downLoadingList.
        return downloadManager.getDownloadingMedias();
    }
}
