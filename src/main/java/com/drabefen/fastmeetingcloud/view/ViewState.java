/*
 * Maps a meeting user's speech, video, share and main speaker flags to enum states, and each enum
 * constant supplies the drawable, text color or toast string resource IDs for that state. The
 * speech and main speaker getters also read and update two static "last state" fields. Because of
 * this, a drop to none right after speaking or waiting is reported once as a transition state
 * (DONE_TO_NONE or WAIT_TO_NONE) and as plain NONE on later calls. The video and share getters are
 * stateless and read only the user and global rules.
 */
package com.drabefen.fastmeetingcloud.view;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.share.ShareBeanManager;

/**
 * 当前 User View 状态
 */
public class ViewState {

    /**
     * Last settled speech state recorded by getLocalSpeechState. It only ever holds NONE, WAIT or
     * DONE, starts as null, and is one static value shared by every call, whatever user is passed.
     */
    private static SpeechState lastSpeechState;
    /**
     * Same role as lastSpeechState, but for getLocalMainSpeakerState, and holding only NONE, WAIT
     * or DONE of MainSpeakerState.
     */
    private static MainSpeakerState lastMainSpeakerState;

    /**
     * Throws even when called through reflection, since the class only carries static state and
     * nested types.
     */
    private ViewState() {
        throw new RuntimeException("This class could not create instance");
    }

    /**
     * 当前 发言状态
     */
    public enum SpeechState implements BasicState {

        /**
         * 放弃发言
         */
        NONE {
          @Override
          public int getToastStrResId() {
            return R.string.hst_speaking_given_up;
          }

          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_speech_state;
          }
        },
        /**
         * 发言状态转化为放弃状态
         */
        DONE_TO_NONE {
          // Same toast string and drawable as NONE; it differs from NONE only as a value returned
          // on the single call after a speaking user gives up.
          @Override
          public int getToastStrResId() {
            return R.string.hst_speaking_given_up;
          }

          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_speech_state;
          }
        },
        /**
         * 申请发言状态
         */
        WAIT {
          @Override
          public int getToastStrResId() {
            return R.string.hst_speaking_applying;
          }

          @Override
          public int getStateDrawableResId() {
            return R.drawable.hst_toolbar_mic_applying;
          }
        },
        /**
         * 申请发言状态转化为放弃状态
         */
        WAIT_TO_NONE {
          // Uses its own toast string, unlike NONE, but keeps NONE's drawable.
          @Override
          public int getToastStrResId() {
            return R.string.hst_speaking_applying_to_given_up;
          }

          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_speech_state;
          }
        },
        /**
         * 发言状态
         */
        DONE {
          @Override
          public int getToastStrResId() {
            return R.string.hst_speaking;
          }

          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_speeched_state;
          }

          // Overrides with the same white the enum default already returns.
          @Override
          public int getStateTextColorId() {
            return R.color.white;
          }
        },
        /**
         * 禁止发言状态
         */
        DISABLE {
          // getLocalSpeechState does not return this constant; it has to be chosen elsewhere.
          @Override
          public int getToastStrResId() {
            return R.string.hst_only_disable;
          }
          @Override
          public int getStateDrawableResId() {
            return R.drawable.hst_disable_mic_icon;
          }

          @Override
          public int getStateTextColorId() {
            return R.color.white;
          }
        };

        /**
         * @return Toast 文字描述资源 ID
         */
        public abstract int getToastStrResId();

        /**
         * @return 颜色描述资源 ID
         */
        @Override
        public int getStateTextColorId() {
            // Default for constants without an override; every SpeechState constant ends up with
            // white.
            return R.color.white;
        }
    }

    /**
     * 当前 视频状态
     */
    public enum VideoState implements BasicState {
        /**
         * 视频禁用
         */
        DISABLE {
          // getLocalVideoState returns only NONE or DONE, so this constant and LOCAL_WATCH come
          // from other callers.
          @Override
          public int getStateDrawableResId() {
            return R.drawable.hst_camera_disable_icon;
          }
        },
        /**
         * 放弃视频
         */
        NONE {
          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_camera_state;
          }
        },
        /**
         * 视频拥有
         */
        DONE {
          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_camera_applied_state;
          }
          @Override
          public int getStateTextColorId() {
              return R.color.white;
          }
        },

        LOCAL_WATCH {
          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_camera_watch_state;
          }
          @Override
          public int getStateTextColorId() {
              // The only state in this class whose text color is not white.
              return R.color.textcolor_3290f6;
          }
        };

        /**
         * @return 颜色描述资源 ID
         */
        @Override
        public int getStateTextColorId() {
            return R.color.white;
        }
    }

    /**
     * 当前 分享状态
     */
    public enum ShareState implements BasicState {

        /**
         * 未分享
         */
        NONE {
          @Override
          public int getStateDrawableResId() {
            return R.drawable.bottom_share_state;
          }

          // Lets callers test sharing without comparing constants.
          @Override
          public boolean isSharingState() {
            return false;
          }
        },
        /**
         *  分享中
         */
        DONE {
          @Override
          public int getStateDrawableResId() {
            return R.drawable.hst_toolbar_share_applied;
          }

          @Override
          public int getStateTextColorId() {
            return R.color.white;
          }

          @Override
          public boolean isSharingState() {
            return true;
          }
        };

        /**
         * @return 当前是否为分享状态
         */
        public abstract boolean isSharingState();

        /**
         * @return 颜色描述资源 ID
         */
        @Override
        public int getStateTextColorId() {
            // Default text color; both share states resolve to white.
            return R.color.white;
        }
    }

    /**
     * 当前主讲状态
     */
    public enum MainSpeakerState {

        /**
         * 放弃申请文档授权
         */
        NONE {
            // Unlike the other enums, main speaker states give only a toast resource and do not
            // implement BasicState.
            @Override
            public int getToastResId() {
                return R.string.hst_giveUpMainSpeaker;
            }
        },
        DONE_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.hst_giveUpMainSpeaker;
            }
        },
        /**
         * 申请文档授权
         */
        WAIT {
            @Override
            public int getToastResId() {
                return R.string.hst_applyingSpeaker;
            }
        },
        WAIT_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.hst_giveUpApplingSpeaker;
            }
        },
        /**
         * 主讲当前
         */
        DONE {
            @Override
            public int getToastResId() {
                return R.string.hst_haveMainSpeakerRight;
            }
        };

        /**
         * Abstract, so each constant must name its own toast string.
         */
        public abstract int getToastResId();

    }

    /**
     * 公用方法接口
     */
    interface BasicState {

        /**
         * @return 图片资源 ID
         */
        int getStateDrawableResId();

        /**
         * @return 颜色描述资源 ID
         */
        int getStateTextColorId();
    }

    /**
     * 获取 当前发言状态
     *
     * @return 发言状态
     */
    public static SpeechState getLocalSpeechState(BaseUser currentUser) {
        // The transition checks come first so they win over plain NONE. Example: the user is
        // speaking, so a call returns DONE and stores DONE; the user then gives up, so the next
        // call returns DONE_TO_NONE and stores NONE; a third call falls through to plain NONE.
        if (currentUser.isSpeechNone() && lastSpeechState == SpeechState.DONE) {
            lastSpeechState = SpeechState.NONE;
            return SpeechState.DONE_TO_NONE;
        } else if (currentUser.isSpeechNone() && lastSpeechState == SpeechState.WAIT) {
            lastSpeechState = SpeechState.NONE;
            return SpeechState.WAIT_TO_NONE;
        } else if (currentUser.isSpeechWait()) {
            lastSpeechState = SpeechState.WAIT;
            return SpeechState.WAIT;
        } else if (currentUser.isSpeechNone()) {
            // No store is needed here, because reaching this branch means lastSpeechState is
            // already null or NONE.
            return SpeechState.NONE;
        } else {
            // Any user state that is neither none nor wait is shown as speaking and recorded as
            // DONE.
            lastSpeechState = SpeechState.DONE;
            return SpeechState.DONE;
        }
    }

    /**
     * 获取当前视频状态
     *
     * @return 视频状态
     */
    public static VideoState getLocalVideoState(BaseUser currentUser) {
        // Video is shown as off either when the user has none or when receiving video is switched
        // off globally, whichever holds.
        if (currentUser.isVideoNone() || !ReceiveDataRules.isReceiveVideoEnable()) {
            return VideoState.NONE;
        } else {
            return VideoState.DONE;
        }
    }

    /**
     * 获取 当前分享状态
     *
     * @return 分享状态
     */
    public static ShareState getLocalShareState(BaseUser currentUser) {
        // Sharing needs both conditions: the user holds main speaker rights and the shared-item
        // manager is not empty.
        if (!(currentUser.isMainSpeakerDone()) || ShareBeanManager.isEmpty()) {
            return ShareState.NONE;
        } else {
            return ShareState.DONE;
        }
    }

    /**
     * 获取当前文件主讲状态
     *
     * @return 主讲状态
     */
    public static MainSpeakerState getLocalMainSpeakerState(BaseUser currentUser) {
        ViewState.MainSpeakerState curStatus;
        // Same transition rules as getLocalSpeechState, so a lost or withdrawn main speaker
        // request is reported once as DONE_TO_NONE or WAIT_TO_NONE.
        if (currentUser.isMainSpeakerNone() && lastMainSpeakerState == MainSpeakerState.DONE) {
            lastMainSpeakerState = MainSpeakerState.NONE;
            curStatus = MainSpeakerState.DONE_TO_NONE;
        } else if (currentUser.isMainSpeakerNone() && lastMainSpeakerState == MainSpeakerState.WAIT) {
            lastMainSpeakerState = MainSpeakerState.NONE;
            curStatus = MainSpeakerState.WAIT_TO_NONE;
        } else if (currentUser.isMainSpeakerWait()) {
            lastMainSpeakerState = MainSpeakerState.WAIT;
            curStatus = MainSpeakerState.WAIT;
        } else if (currentUser.isMainSpeakerNone()) {
            // No store is needed: lastMainSpeakerState is already null or NONE when this branch is
            // reached.
            curStatus = MainSpeakerState.NONE;
        } else {
            lastMainSpeakerState = MainSpeakerState.DONE;
            curStatus = MainSpeakerState.DONE;
        }
        return curStatus;
    }
}
