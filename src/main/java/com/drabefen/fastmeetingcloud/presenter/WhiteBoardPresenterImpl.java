/*
 * Connects the whiteboard view to WhiteBoardModel and to the meeting layout in MeetingModel.
 * WhiteboardObserve turns model notifications, each a map of an event code and a board id, into
 * board switches, redraws, title updates and a loading dialog for boards whose loading has begun.
 * LayoutObserve records whether the layout currently shows whiteboard data, so an active board can
 * be marked as showing. EventBus messages flip the isShow and isPopFragment flags that gate those
 * reactions, or open documents and local images. start registers everything and creates the
 * loading list, and onStop undoes the registrations.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.LocalFileDto;
import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.share.WhiteBoardNotify;
import com.drabefen.manager.share.WhiteBoardOperation;
import com.drabefen.manager.share.WhiteBoardView;
import com.drabefen.manager.util.BitmapUtils;
import com.drabefen.manager.util.MediaUtils;
import com.drabefen.manager.util.SDUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WhiteBoardPresenterImpl implements IWhiteBoardContract.IWhiteBoardPresenter, WhiteBoardView.ChangePageCallback {

    private IWhiteBoardContract.IWhiteBoardView whiteBoardContractView;
    private WhiteBoardModel whiteBoardModel;
    /**
     * Redraw notifications are ignored while this is false; event 202 or 205 clears it and 216
     * sets it.
     */
    private boolean isShow = true;
    /**
     * While set, the loading dialog is not shown and new loading ids are not recorded; events
     * 206–208 set it and 215 clears it.
     */
    private boolean isPopFragment = false;
    /**
     * Kept up to date by LayoutObserve; event 2 marks a board as showing only while it is true.
     */
    private boolean isWhiteBoardLayout = false;
    /**
     * Last positive board id from event 2, reset to null when all boards are gone.
     */
    private Long activeWbId=null;
    /**
     * Ids of boards that reported event 6 and have not yet reported 5, 7 or 10. Null until start
     * runs.
     */
    private List<Long> loadingIdList=null;
    /**
     * Time of the last accepted save click, used for a one-second debounce.
     */
    private long clickSaveBtnTime;
    private WhiteboardObserve whiteboardObserve;
    private LayoutObserve layoutObserve;

    public WhiteBoardPresenterImpl(IWhiteBoardContract.IWhiteBoardView whiteBoardContractView) {
        whiteBoardModel = WhiteBoardModel.getInstance();
        this.whiteBoardContractView = whiteBoardContractView;
        this.whiteBoardContractView.setPresenter(this);
    }

    @Override
    public void start() {
        // The model is initialised before the observers are attached, and the loading list is
        // created here rather than in the constructor.
        whiteBoardModel.initWhiteBoardModel(new WhiteBoardNotify());
        whiteboardObserve = new WhiteboardObserve();
        layoutObserve = new LayoutObserve();
        whiteBoardModel.addObserver(whiteboardObserve);
        MeetingModel.getInstance().addObserver(layoutObserve);
        EventBus.getDefault().register(this);
        loadingIdList=new ArrayList<>();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        whiteBoardModel.deleteObserver(whiteboardObserve);
        MeetingModel.getInstance().deleteObserver(layoutObserve);
    }

    public void openLocalFile(String filePath,int width,int height){
        // An empty path or a non-image file is rejected with a toast and nothing is opened.
        if(TextUtils.isEmpty(filePath)) {
            ToastUtils.shortToast(HstApplication.getContext(), R.string.hst_error_select_image);
            return;
        }

        if (!MediaUtils.isImageFile(filePath)){
            ToastUtils.shortToast(HstApplication.getContext(),R.string.hst_un_support_image_format);
            return;
        }

        // On the device model checked below, the image is decoded, rotated by the degrees read
        // from the file, and saved under its own name in the cache dir; the copy is opened
        // instead. For example, /sdcard/DCIM/a.jpg becomes the cache dir plus /a.jpg.
        if(isMIX2Mobile()){
            String fileName=filePath.substring(filePath.lastIndexOf('/')+1);
            String localFilePath=SDUtils.getCacheDir()+"/"+fileName;
            Bitmap newBitMap=BitmapUtils.rotatingBitmap(BitmapUtils.getBitmapDegrees(filePath),BitmapFactory.decodeFile(filePath));
            BitmapUtils.saveBmpToPath(newBitMap,localFilePath);
            filePath=localFilePath;
        }
        whiteBoardModel.openWb(filePath,width,height);
    }


    private  boolean isMIX2Mobile(){

        return  Build.MODEL.equals("MIX 2");
    }

    @Override
    public void onClick() {
        if (!VideoModel.getInstance().hasVideoFullScreen()) {
            BaseDto dto = new BaseDto(217);
            EventBus.getDefault().post(dto);
        }
    }

    @Override
    public void clickSaveWbBtn(WhiteBoard whiteBoard) {

        // Clicks less than 1000 ms after the last accepted one are dropped. A click 400 ms later
        // returns early, and only accepted clicks move the reference time.
        long curTime=System.currentTimeMillis();
        if(curTime-clickSaveBtnTime<1000){
            return;
        }
        clickSaveBtnTime=curTime;
        ToastUtils.shortToast(WhiteBoardOperation.saveWBToLocal(whiteBoard)?R.string.hst_save_success:R.string.hst_save_fail);
    }

    @Override
    public void click(MotionEvent motionEvent) {
        onClick();
    }

    @Override
    public void nextPage(long wbId) {
        // Paging is allowed only when isMainSpeakerDone is true; the title is then rebuilt so that
        // it shows the new page number.
        if(UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            whiteBoardModel.nextPage(wbId);
            whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbId));
        }
    }

    @Override
    public void backPage(long wbId) {
        if(UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            whiteBoardModel.previousPage(wbId);
            whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbId));
        }
    }

    class WhiteboardObserve implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            // The notification is cast to a map whose "event" entry is a Long code and whose
            // "wbid" entry is the board id.
            Map<String, Object> map = (Map<String, Object>) arg;
            int event = ((Long) map.get("event")).intValue();
            long wbId = (long) map.get("wbid");
            switch (event) {
                case 2:
                    // Non-positive ids are ignored. Otherwise the board becomes active; in the
                    // whiteboard layout it is marked as showing, and the loading dialog follows
                    // whether the board is still loading.
                    if(wbId<=0){
                        return;
                    }
                    activeWbId=wbId;
                    if(isWhiteBoardLayout) {

                        whiteBoardModel.setWhiteboardIsShowing(activeWbId);
                        if(loadingIdList.contains(wbId) && !isPopFragment) {
                            whiteBoardContractView.showLoadingDialog();
                        }else{
                            whiteBoardContractView.dismissLoadingDialog();
                        }
                    }

                    whiteBoardContractView.changeWhiteBoard(WhiteBoardManager.getById(wbId));
                    whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbId));
                    whiteBoardContractView.refreshWhiteBoardView();
                    break;
                case 3:
                    // Redraws only when the view is visible, isShow is true, and the board is the
                    // one ShareBeanManager shows.
                    if (!whiteBoardContractView.isHidden() && isShow) {
                        if (ShareBeanManager.getShowId() == wbId) {
                            whiteBoardContractView.refreshWhiteBoardView();
                        }
                    } else {
                        return;
                    }
                    break;
                case 4:
                    WhiteBoard wb = WhiteBoardManager.getById(wbId);
                    // Updates the title and redraws only when the board exists and is displayed.
                    if (wb != null && wb.isShow()) {
                        whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbId));
                        whiteBoardContractView.refreshWhiteBoardView();
                    } else {
                        return;
                    }
                    break;

                case 6:
                    // Records the board as loading, unless a pop fragment is open; the dialog
                    // appears only if that board is on screen.
                    if(WhiteBoardManager.getById(wbId)!=null && !isPopFragment) {
                        loadingIdList.add(wbId);
                        if (WhiteBoardManager.getById(wbId).isShow()) {
                            whiteBoardContractView.showLoadingDialog();
                        }
                    }
                    break;

                case 5:
                    // An id of -1 shows the hst_wb_wbdisableopneemf toast and closes the dialog
                    // instead of updating the loading list.
                    if(wbId==-1L){
                        ToastUtils.shortToast(BaseApplication.getContext().getString(R.string.hst_wb_wbdisableopneemf));
                        whiteBoardContractView.dismissLoadingDialog();
                        break;
                    }
                    // The primitive id is boxed to Long, so this removes it by value and not by
                    // index.
                    loadingIdList.remove(wbId);
                    if(WhiteBoardManager.getById(wbId).isShow()){
                        whiteBoardContractView.dismissLoadingDialog();
                    }
                    break;

                case 7:
                case 10:
                    // When no boards remain, the layout is hidden, the title cleared and the
                    // active id dropped. The board's loading state is cleared either way.
                    if (WhiteBoardManager.isEmpty()) {
                        whiteBoardContractView.setWhiteBoardLayoutVisible(View.GONE);
                        whiteBoardContractView.updateWhiteBoardTitle(new String(""));
                        activeWbId=null;
                    }
                    if(loadingIdList.contains(wbId)) {
                        loadingIdList.remove(wbId);
                        whiteBoardContractView.dismissLoadingDialog();
                    }
                    break;

                case 8:
                    // Shows the layout with this board whenever at least one board exists.
                    if (!WhiteBoardManager.isEmpty()) {
                        whiteBoardContractView.setWhiteBoardLayoutVisible(View.VISIBLE);
                        whiteBoardContractView.changeWhiteBoard(WhiteBoardManager.getById(wbId));
                    }
                    break;

                case 9:
                    // For a positive id, the board becomes the one ShareBeanManager shows, and
                    // event 210 is posted to other listeners.
                    if(wbId<=0){
                        return;
                    }
                    ShareBeanManager.setShowById(wbId);
                    EventBus.getDefault().post(new BaseDto(210));
                    break;
                default:
                    break;
            }
        }
    }


    class LayoutObserve implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            MeetingInfo meetingInfo = (MeetingInfo) arg;
            // Counts as whiteboard layout only with the cultivate or standard layout and
            // whiteboard data active. In that state the active board is marked as showing again
            // and its loading dialog restored, as event 2 does.
            if ((meetingInfo.layoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT
                    || meetingInfo.layoutType == MeetingModel.LayoutType.STANDARD_LAYOUT)
                    && meetingInfo.dataActive == MeetingModel.DataActive.DATA_WHITEBOARD) {

                isWhiteBoardLayout=true;
                if(activeWbId==null){
                    return;
                }
                whiteBoardModel.setWhiteboardIsShowing(activeWbId);
                if(loadingIdList.contains(activeWbId) && !isPopFragment) {
                    whiteBoardContractView.showLoadingDialog();
                }
            }else{
                isWhiteBoardLayout=false;
            }
        }
    }

    @Override
    public void initWhiteBoardModel() {

    }

    private String getFileTitle(long wbId) {
        // Non-positive ids give an empty title, and an unknown board or a null title gives null.
        if (wbId <= 0) {
            return new String("");
        }
        WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
        if (whiteBoard != null && whiteBoard.getTitle()!=null) {
            StringBuilder stringBuilder = new StringBuilder();
            String wbTitle = whiteBoard.getTitle();
            // Titles over 20 characters are cut to 20 plus "...". A 25-character title on page 2
            // of 7 becomes its first 20 characters followed by "...(2/7)".
            wbTitle = wbTitle.length() > 20 ? wbTitle.substring(0, 20) + "..." : wbTitle;
            stringBuilder.append(wbTitle).append("(").append(whiteBoard.getCurrentPage() + "/").
                    append(whiteBoard.getTotalPage() + ")");
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(BaseDto dto) {
        switch (dto.getType()) {
            case 216:
                isShow = true;
                whiteBoardContractView.refreshWhiteBoardView();
                break;
            case 206:
            case 207:
            case 208:
                isPopFragment=true;
                break;

            case 215:
                isPopFragment=false;
                break;

            case 202:
            case 205:
                isShow = false;
                break;

            case 101:
                // Opens the document that DocManager lists under the event's string value.
                whiteBoardModel.openWb(DocManager.getFileListItem(dto.getStringValue()));
                break;

            case 107:
                VideoScrollViewEvent videoScrollViewEvent = (VideoScrollViewEvent) dto;
                if (videoScrollViewEvent.getIntValue() == 0) {
                    whiteBoardContractView.setObstacleNeedShow(false);
                } else {
                    whiteBoardContractView.setObstacleNeedShow(true);
                }
                break;

            case 103:
                LocalFileDto localFileDto=(LocalFileDto)dto;
                // Hands the picked file's path and size to openLocalFile, which checks them and
                // may rotate the image.
                openLocalFile(localFileDto.getPath(),localFileDto.getWidth(),localFileDto.getHeight());
                break;
            default:
                break;
        }
    }


}
