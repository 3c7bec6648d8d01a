/*
 * Backs the self handling screen, where a case is saved for good or as a temporary draft and the
 * draft is deleted after commit, all through SelfHandleRepository. CommonRepository, sharing the
 * same inherited loading status, uploads photos and video. It also fetches earlier before and
 * after pictures by lists of ids, and videos by a single id. Every request returns nothing, and
 * each outcome is exposed by a LiveData getter: Booleans for saves and deletion, ids as Strings,
 * picture lists as Lists of String, and a Bitmap for the file.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.repository.CommonRepository;
import com.caldedex.android.daliandong.repository.SelfHandleRepository;

import java.util.List;
import java.util.Map;

public class SelfHandleViewModel extends LoadingViewModel {

    private SelfHandleRepository selfHandleRepository;
    private CommonRepository commonRepository;

    public SelfHandleViewModel() {
        selfHandleRepository = new SelfHandleRepository(LOADING_STATUS);
        commonRepository = new CommonRepository(LOADING_STATUS);
    }

    /**
     * patrolId is passed to the repository unchanged. The outcome arrives on getSavedLiveData.
     */
    public void save(Map<String, Object> map, String patrolId) {
        selfHandleRepository.save(map, patrolId);
    }

    /**
     * Unlike save, it takes no patrolId. The class pairs it with getSavedTempLiveData, a separate
     * getter from getSavedLiveData.
     */
    public void saveTemp(Map<String, Object> map) {
        selfHandleRepository.saveTemp(map);
    }


    public MutableLiveData<Boolean> getSavedLiveData() {
        return selfHandleRepository.getSavedLiveData();
    }

    public MutableLiveData<Boolean> getSavedTempLiveData() {
        return selfHandleRepository.getSavedTempLiveData();
    }

    public MutableLiveData<Boolean> getDeleteDataAfterCommit() {
        return selfHandleRepository.getDeleteDataAfterCommit();
    }

    /**
     * Removes the temporary save with this id. The outcome arrives on getDeleteDataAfterCommit.
     */
    public void deleteTemp(String id) {
        selfHandleRepository.deleteTempAfterCommit(id);
    }

    /**
     * The arguments go to uploadictures in the same order, imgPath then differentiation, as the
     * other screens pass a file path first and then a type.
     */
    public void uploadPhoto(String imgPath, String differentiation) {
        commonRepository.uploadictures(imgPath, differentiation);
    }

    /**
     * Named getPicture here, it exposes the repository's getFileLiveData, typed Bitmap.
     */
    public MutableLiveData<Bitmap> getPicture() {
        return commonRepository.getFileLiveData();
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return commonRepository.getUploadedIdLiveData();
    }


    public void uploadVideo(String videoPath, String thumbPath, String type) {
        commonRepository.uploadVideo(videoPath, thumbPath, type);
    }

    public MutableLiveData<String> getVideoIdLiveData() {
        return commonRepository.getVideoIdLiveData();
    }


    /**
     * Takes a list of ids, while getPreviousVideo takes a single id. The previous pictures are
     * exposed as a List of String by getPreviousPicLiveData.
     */
    public void getPreviousPictures(List<String> ids) {
        commonRepository.getPreviousPictures(ids);
    }

    public void getAfterPictures(List<String> ids) {
        commonRepository.getAfterPictures(ids);
    }

    public void getPreviousVideo(String id) {
        commonRepository.getPreviousVideo(id);
    }

    /**
     * Takes one id, as getPreviousVideo does, and getAfterVideoLiveData exposes a single String.
     */
    public void getAfterVideo(String id) {
        commonRepository.getAfterVideo(id);
    }


    public MutableLiveData<List<String>> getPreviousPicLiveData() {
        return commonRepository.getPreviousPicLiveData();
    }

    public MutableLiveData<List<String>> getAfterPicLiveData() {
        return commonRepository.getAfterPicLiveData();
    }

    public MutableLiveData<String> getPreviousVideoLiveData() {
        return commonRepository.getPreviousVideoLiveData();
    }


    public MutableLiveData<String> getAfterVideoLiveData() {
        return commonRepository.getAfterVideoLiveData();
    }

}
