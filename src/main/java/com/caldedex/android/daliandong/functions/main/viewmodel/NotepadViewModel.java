/*
 * Backs the notepad screen. List, save and delete requests are forwarded to one NotepadRepository,
 * and the note list and two Boolean outcome streams are read back through getters. Loading state
 * is shared with the repository through LOADING_STATUS.
 */
package com.caldedex.android.daliandong.functions.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.NoteListBean;
import com.caldedex.android.daliandong.repository.NotepadRepository;

/**
 * @ Description : 记事本的
 * ****************************************************
 */
public class NotepadViewModel extends LoadingViewModel {
    private NotepadRepository repository;

    public NotepadViewModel() {
        repository = new NotepadRepository(LOADING_STATUS);
    }

    public void getNotepadList(){
        repository.getNotepadList();
    }

    public void saveNote(String id,String content){
        // Note id and content go through unchanged; the outcome is reported on
        // getSaveNotepadLiveData.
        repository.saveNotepad(id,content);
    }

    public void deleteNote(String noteId){
        // The outcome is reported on getDeleteNotepadLiveData, not returned.
        repository.deleteNotepad(noteId);
    }

    public MutableLiveData<NoteListBean> getNoteListBeanLiveData() {
        return repository.getNoteListBeanLiveData();
    }

    public MutableLiveData<Boolean> getSaveNotepadLiveData() {
        return repository.getSaveNotepadLiveData();
    }

    public MutableLiveData<Boolean> getDeleteNotepadLiveData() {
        return repository.getDeleteNotepadLiveData();
    }
}
