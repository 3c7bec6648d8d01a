/*
 * Wraps the picture and video upload and download calls, running each request on the io scheduler
 * and delivering results on the Android main thread through LiveData fields that callers read via
 * the getters. The loading flag is passed in by the caller and shared with it. Each request sets
 * that flag to true before it starts (the picture batches do so only when the list is non-empty),
 * and its callbacks set it back to false. Downloads that must persist are written under the app's
 * external cache directory by savePhoto or saveVideo. Both refuse any path that isInSaveDir finds
 * outside that directory. Upload file names go through utf8Encoding so that characters above 255
 * are percent-encoded in the multipart headers.
 */
package com.caldedex.android.daliandong.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiFileService;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.UploadPicBean;
import com.caldedex.android.daliandong.network.vo.UploadVideoBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 公共接口
 */
public class CommonRepository {

    private static final String TAG = "CommonRepository";

    //LiveData相关
    private MutableLiveData<Boolean> loadStatus;
    private MutableLiveData<String> uploadedIdLiveData;
    private MutableLiveData<String> videoIdLiveData;
    /**
     * Holds the last Bitmap decoded by getPicture; callers reach it through getFileLiveData.
     */
    private MutableLiveData<Bitmap> pictureLiveData;

    private ApiService apiService;
    private ApiFileService apiFileService;
    /**
     * Absolute path of the external cache directory, used as the root for every file that
     * savePhoto and saveVideo write and as the boundary that isInSaveDir checks against.
     */
    private String picSaveDir;

    private MutableLiveData<List<String>> previousPicLiveData;
    private MutableLiveData<List<String>> afterPicLiveData;
    private MutableLiveData<String> previousVideoLiveData;
    private MutableLiveData<String> afterVideoLiveData;

    /**
     * The argument must be a MutableLiveData at runtime, or the cast throws ClassCastException.
     * The caller keeps the same instance, so it sees every change this repository makes to the
     * flag.
     */
    public CommonRepository(LiveData loadStatus) {
        this.loadStatus = (MutableLiveData<Boolean>) loadStatus;
        this.uploadedIdLiveData = new MutableLiveData<>();
        this.videoIdLiveData = new MutableLiveData<>();
        this.pictureLiveData = new MutableLiveData<>();
        this.apiService = RxRequestHelper.getInstance().getRxWebService();
        this.apiFileService = RxRequestHelper.getInstance().getRxWebFileService();
        // getExternalCacheDir can return null when shared storage is unavailable, and in that case
        // construction fails with NullPointerException.
        this.picSaveDir = ContextHelper.getAppContext().getExternalCacheDir().getAbsolutePath();
        this.previousPicLiveData = new MutableLiveData<>();
        this.afterPicLiveData = new MutableLiveData<>();
        this.previousVideoLiveData = new MutableLiveData<>();
        this.afterVideoLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return uploadedIdLiveData;
    }

    public MutableLiveData<Bitmap> getFileLiveData() {
        return pictureLiveData;
    }


    /**
     * Uploads one picture file as a multipart part together with a form map of a generated name
     * and the caller's type, then publishes the returned id.
     */
    public void uploadictures(String filePath, String type) {

        loadStatus.setValue(true);
        Log.e("mating", " 上传图片接口 ： ");
        // The form-field name is "img" followed by the current time in milliseconds. It is
        // separate from the local file name that is sent in the part header below.
        String fileName = "img" + System.currentTimeMillis() + ".png";
        Map map = new HashMap<>();
        map.put("fileName", fileName);
        map.put("t", type);

        File file = new File(filePath);
        RequestBody firstRequest = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part is keyed "fileList1" and carries the local file's own name, percent-encoded by
        // utf8Encoding.
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileList1",utf8Encoding(file.getName()), firstRequest);

        Log.i("fileList1111",map+ "   " + body.body()+ "   "+body.headers());

        apiService.uploadPhoto(map,body)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UploadPicBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UploadPicBean s) {
                        Log.e("mating", " 图片上传成功 ： s : " + s.getId());
                        ToastUtils.showLong("图片上传成功");
                        // The toast and the cleared flag apply to any response that parses. The id
                        // below is published only when the status string equals "true"; any other
                        // value publishes nothing.
                        loadStatus.setValue(false);

                        String status =s.getS();
                        if ("true".equals(status)) {
                            uploadedIdLiveData.setValue(s.getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mating", " 图片上传失败  : e " + e.getMessage());
                        ToastUtils.showLong("图片上传失败");
                        loadStatus.setValue(false);
                    }
                });
    }


    /**
     * Downloads one picture and publishes it as a Bitmap; data that decodes to no image publishes
     * nothing. The loading flag is cleared before decoding starts.
     */
    public void getPicture(String picUrl) {
        loadStatus.setValue(true);
        apiFileService.downloadPicture(picUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        loadStatus.setValue(false);
                        Log.e("mating", "图片获取成功： length :");
                        Bitmap pic = BitmapFactory.decodeStream(responseBody.byteStream());
                        // The body is closed right after decoding, whether or not a Bitmap came
                        // out of it.
                        responseBody.close();
                        if (pic == null) return;
                        Log.e("mating", "图片获取成功： byte count : " + pic.getByteCount());
                        pictureLiveData.setValue(pic);

                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.e("mating", "图片获取成功： " + e.getMessage());
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<String> getVideoIdLiveData() {
        return videoIdLiveData;
    }

    /**
     * Uploads a video together with its cover image in one multipart request, passing type through
     * unchanged.
     */
    public void uploadVideo(final String uriPath,final String imagePath, String type) {
        loadStatus.setValue(true);
        // A fixed text/plain part whose content is the literal word "description".
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("text/plain"), "description");

        // MultipartBody.Part is used to send also the actual file name
        File file = new File(uriPath);
        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
        // The video part is typed video/mp4 and the cover part below is typed image/jpeg; both
        // carry their local file names percent-encoded.
        MultipartBody.Part video = MultipartBody.Part.createFormData("video",utf8Encoding(file.getName()), body);

        File cover = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), cover);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image",utf8Encoding(cover.getName()), fileBody);

        apiService.uploadVideo(type, requestFile, video, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UploadVideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UploadVideoBean s) {
                loadStatus.setValue(false);
                // When the response flag is false, only the loading flag is cleared; no toast is
                // shown and no id is published.
                if(s.isS()){
                    Log.e("mating" , "视频上传成功");
                    ToastUtils.showLong("视频上传成功");
                    videoIdLiveData.setValue(s.getId());
                    //上传成功后删除本地的 out_VID 视频文件
                    File file=new File(uriPath);
                    // Only local files whose path contains "out_VID" and that exist as regular
                    // files are deleted after a successful upload; every other source video is
                    // kept.
                    if(uriPath.contains("out_VID")&&file.exists()&&file.isFile())
                        file.delete();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadStatus.setValue(false);
                Log.e("mating" , "视频上传失败 : " +e.getMessage());
                ToastUtils.showLong("视频上传失败");
            }
        });
    }

    /**
     * Publishes no LiveData value, so callers only see the toast and the change in the loading
     * flag.
     */
    public void getVideo(String videoUrl){
        loadStatus.setValue(true);
        apiFileService.downloadVideo(videoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                        responseBody.byteStream();

                        ToastUtils.showLong("视频获取成功");
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadStatus.setValue(false);
                        ToastUtils.showLong("视频获取失败");
                    }
                });

    }


    /**
     * Downloads every URL in order, saves each picture as a JPEG in the cache directory and
     * publishes the list of saved paths. An empty list sends no request, leaves the loading flag
     * untouched and publishes nothing.
     */
    public void getPreviousPictures(final List<String> urlList){

        // A one-element array lets the map lambda advance a counter while the captured variable
        // stays effectively final.
        final int[] index = {0};

        Observable<ResponseBody>[] picObservables = new Observable[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            picObservables[i] = apiFileService.downloadPicture(urlList.get(i));
        }
        if (picObservables.length > 0) {
            loadStatus.setValue(true);
           // concatArray subscribes to each download only after the previous one completes, so
           // bodies arrive in urlList order and the counter pairs each body with its URL. For
           // example, URLs ["a","b"] are saved as picSaveDir/a.jpg and then picSaveDir/b.jpg.
           Observable.concatArray(picObservables)
                   .subscribeOn(Schedulers.io())
                   .observeOn(Schedulers.io())
                   .map( responseBody -> {
                       try (ResponseBody body = responseBody) {
                           // try-with-resources closes each body after decoding. decodeStream
                           // returns null for undecodable data, and savePhoto then throws
                           // NullPointerException on compress. savePhoto also returns null when
                           // writing fails, and RxJava 2 rejects a null from map. In each case the
                           // whole batch goes to onError and no list is published.
                           return savePhoto(BitmapFactory.decodeStream(body.byteStream()), urlList.get(index[0]++)+".jpg");
                       }
                   })
                   .toList()
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new SingleObserver<List<String>>() {
                       @Override
                       public void onSubscribe(Disposable d) {

                       }

                       @Override
                       public void onSuccess(List<String> list) {
                           loadStatus.setValue(false);
                           Log.e(TAG, " 图片获取成功 ： " + list.size());
                           previousPicLiveData.setValue(list);
                       }

                       @Override
                       public void onError(Throwable e) {
                           loadStatus.setValue(false);
                           Log.e(TAG, " 图片获取失败 ： " + e.getMessage());
                       }
                   });
        }

    }


    /**
     * Same pipeline as getPreviousPictures, including the in-order pairing of bodies with URLs and
     * the all-or-nothing result, but the path list is published to afterPicLiveData.
     */
    public void getAfterPictures(final List<String> urlList){

        final int[] index = {0};

        Observable<ResponseBody>[] picObservables = new Observable[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            picObservables[i] = apiFileService.downloadPicture(urlList.get(i));
        }
        if (picObservables.length > 0) {
            loadStatus.setValue(true);
            Observable.concatArray(picObservables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map( responseBody -> {
                        try (ResponseBody body = responseBody) {
                            return savePhoto(BitmapFactory.decodeStream(body.byteStream()), urlList.get(index[0]++)+".jpg");
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<String> list) {
                            loadStatus.setValue(false);
                            Log.e(TAG, " 图片获取成功 ： " + list.size());
                            afterPicLiveData.setValue(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadStatus.setValue(false);
                            Log.e(TAG, " 图片获取失败 ： " + e.getMessage());
                        }
                    });
        }

    }

    /**
     * Downloads one video and streams it to picSaveDir/<url>.mp4 on the io scheduler, then
     * publishes the saved path on the main thread. A null from saveVideo becomes an error in
     * RxJava 2, so a failed save reaches onError and publishes nothing.
     */
    public void getPreviousVideo(String url) {
        loadStatus.setValue(true);
        apiFileService.downloadVideo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody -> saveVideo(responseBody, url + ".mp4"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, " 整改前视频获取成功 ： ");
                        previousVideoLiveData.setValue(s);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 整改前视频获取失败 ： " + e.getMessage());
                        loadStatus.setValue(false);
                    }
                });

        }

    /**
     * Same flow as getPreviousVideo, but the saved path goes to afterVideoLiveData.
     */
    public void getAfterVideo(String url) {
        loadStatus.setValue(true);
        apiFileService.downloadVideo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody -> saveVideo(responseBody, url + ".mp4"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, " 整改前视频获取成功 ： ");
                        afterVideoLiveData.setValue(s);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 整改前视频获取失败 ： " + e.getMessage());
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * The filename is appended to picSaveDir as given, so any separators in it create nested
     * paths. The Bitmap is written as JPEG at quality 100, and the method returns the absolute
     * path, or null on any IOException. A null Bitmap is not caught here and throws
     * NullPointerException to the caller.
     */
    private String savePhoto(Bitmap photoBitmap,String filename) {
        String path = picSaveDir + "/" + filename;
        File photoFile = new File(path);
        try {
            if (!isInSaveDir(photoFile)) {
                // Throwing FileNotFoundException sends a rejected path through the same catch
                // block as a failed open, so the method returns null.
                throw new FileNotFoundException(path);
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(photoFile));
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.e(TAG, " 保存图片到：" + photoFile.getAbsolutePath());
            return photoFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Copies the response stream to the file in 1024-byte chunks and returns the absolute path. It
     * returns null for a null body, for a path outside the cache directory or on any IOException.
     */
    private String saveVideo(ResponseBody body, String filename) {
        if (body == null)
            return null;
        String path = picSaveDir + "/" + filename;
        File videoFile = new File(path);
        try {
            if (!isInSaveDir(videoFile)) {
                throw new FileNotFoundException(path);
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(videoFile));
            BufferedInputStream bis = new BufferedInputStream(body.byteStream());
            byte[] byt = new byte[1024];
            int len = 0;
            while ((len = bis.read(byt)) != -1) {
                bos.write(byt, 0, len);
            }
            bos.flush();
            bos.close();
            bis.close();
            Log.e(TAG, " 视频保存到 ： " + videoFile.getAbsolutePath());
            return videoFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * For example, with base /x/cache, the path /x/cache/../a.jpg becomes /x/a.jpg and is
     * rejected. Appending the separator means a sibling such as /x/cacheB, and the base directory
     * itself, do not match.
     */
    private boolean isInSaveDir(File file) throws IOException {
        String base = new File(picSaveDir).getCanonicalPath();
        return file.getCanonicalPath().startsWith(base + File.separator);
    }


    /**
     * Characters 0–255 are copied unchanged. Every other character is replaced by its UTF-8 bytes,
     * each written as % plus uppercase hex. For example, '中' (U+4E2D) encodes to bytes E4 B8 AD
     * and becomes "%E4%B8%AD".
     */
    private  String utf8Encoding(String chinese) {
        StringBuffer str=new StringBuffer();
        for (int i=0;i<chinese.length();i++)
        {
            char c=chinese.charAt(i);
            if ((c <0) || (c >255))
            {
                String s=String.valueOf(c);
                byte[] array=new byte[0];
                try {
                    array = s.getBytes("utf-8");
                } catch (Exception e) {
                    System.out.println(e);
                }
                for (int j=0;j<array.length;j++){
                    int d=array[j];
                    // Java bytes are signed, so a byte such as -28 is lifted to 228 (hex E4). All
                    // UTF-8 bytes of characters above 255 are at least 0x80, so each one always
                    // yields two hex digits.
                    while (d<0)
                    {
                        d +=256;
                    }
                    str.append("%"+Integer.toHexString(d).toUpperCase());
                }
            }else {
                str.append(c);
            }
        }
        return str.toString();
    }

    public MutableLiveData<List<String>> getPreviousPicLiveData() {
        return previousPicLiveData;
    }

    public MutableLiveData<List<String>> getAfterPicLiveData() {
        return afterPicLiveData;
    }

    public MutableLiveData<String> getPreviousVideoLiveData() {
        return previousVideoLiveData;
    }

    public MutableLiveData<String> getAfterVideoLiveData() {
        return afterVideoLiveData;
    }
}
