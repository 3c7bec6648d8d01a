/*
 * Loads the note list, saves a note and deletes a note through ApiService. Each outcome is
 * reported through its own LiveData, and a loading flag supplied by the caller is shared across
 * all three requests. Unlike the quick-function repository, these callbacks clear the flag inside
 * onNext, before they post the result. onComplete or onError then clears it again. Saving and
 * deleting count as successful only when the response status is exactly "success". All callbacks
 * run on the main thread, so they can call setValue directly and show toasts.
 */
package com.caldedex.android.daliandong.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseResult;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.NoteListBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotepadRepository {

    private static final String TAG = "NotepadRepository";

    private MutableLiveData<Boolean> loadingStatus;

    private ApiService apiService;
    /**
     * Updated only by getNotepadList, and only with a response whose pager is not null.
     */
    private MutableLiveData<NoteListBean> noteListBeanLiveData;
    private MutableLiveData<Boolean> saveNotepadLiveData;
    private MutableLiveData<Boolean> deleteNotepadLiveData;

    /**
     * The LiveData passed in must be a MutableLiveData, or the cast throws; the caller observes it
     * for loading changes.
     */
    public NotepadRepository(LiveData with) {
        this.loadingStatus = (MutableLiveData<Boolean>) with;
        this.apiService = RxRequestHelper.getInstance().getRxWebService();
        this.noteListBeanLiveData = new MutableLiveData<>();
        this.saveNotepadLiveData = new MutableLiveData<>();
        this.deleteNotepadLiveData = new MutableLiveData<>();
    }

    public void getNotepadList() {
        // Like the other calls in this class, this must run on the main thread, because setValue
        // is called synchronously.
        loadingStatus.setValue(true);
        apiService.getNotpadList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoteListBean baseNoteListBeans) {
                        // The flag is cleared before the response is checked, so observers see
                        // loading end even when the pager is null and nothing is posted.
                        loadingStatus.setValue(false);
                        // A response without a pager is treated as a failed load: a toast is shown
                        // and the list LiveData keeps its old value.
                        if (baseNoteListBeans.getPager() != null) {
                            noteListBeanLiveData.setValue(baseNoteListBeans);

                        } else {
                            ToastUtils.showLong("数据请求失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear only the flag; list observers get no new value and no
                        // failure signal.
                        loadingStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        // After onNext has already cleared the flag, this sets false a second
                        // time.
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * The id and content go to the service as given; this method does not check what the id holds.
     */
    public void saveNotepad(String id, String content) {
        loadingStatus.setValue(true);
        apiService.saveNotepad(id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        loadingStatus.setValue(false);
                        // Calling equals on the literal means a null status is treated as failure,
                        // not as an exception.
                        if ("success".equals(responseResult.getStatus())) {
                            saveNotepadLiveData.setValue(true);
                        } else {
                            saveNotepadLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error posts false to saveNotepadLiveData, as a failed status does.
                        loadingStatus.setValue(false);
                        saveNotepadLiveData.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }


    /**
     * Follows the same pattern as saveNotepad, but writes to deleteNotepadLiveData.
     */
    public void deleteNotepad(String noteId) {
        loadingStatus.setValue(true);
        apiService.deleteNotepad(noteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        loadingStatus.setValue(false);
                        if ("success".equals(responseResult.getStatus())) {
                            deleteNotepadLiveData.setValue(true);
                        } else {
                            deleteNotepadLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStatus.setValue(false);
                        // A network error posts false here as well, so observers see one false
                        // value whether the request failed or the server refused it.
                        deleteNotepadLiveData.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * Each getter returns the single instance that the matching request writes to, so a screen can
     * observe it before it starts the request.
     */
    public MutableLiveData<NoteListBean> getNoteListBeanLiveData() {
        return noteListBeanLiveData;
    }

    public MutableLiveData<Boolean> getSaveNotepadLiveData() {
        return saveNotepadLiveData;
    }

    public MutableLiveData<Boolean> getDeleteNotepadLiveData() {
        return deleteNotepadLiveData;
    }
}
