package com.garrenex.zhxl.videoplay.ui;

import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.utils.FlashHelper;
import com.raltaro.zhps.R;

/**
 * The fragment shows at most one direction's arrows at a time. Every recognised call hides the
 * arrows of all other directions.
 */
public class VideoPlayFragment extends Fragment {
    /**
     * Twelve arrow views in all. Views 1 to 8 each serve one of the eight move directions, and
     * views 9 to 12 together serve both zoom directions.
     */
    @BindView(R.layout.activity_meeting)
    ImageView mIvDirection1;
    @BindView(R.layout.activity_mine_quick_report)
    ImageView mIvDirection2;
    @BindView(R.layout.activity_modification_dispose)
    ImageView mIvDirection3;
    @BindView(R.layout.activity_modify_pwd)
    ImageView mIvDirection4;
    @BindView(R.layout.activity_more_menu)
    ImageView mIvDirection5;
    @BindView(R.layout.activity_multi_call)
    ImageView mIvDirection6;
    @BindView(R.layout.activity_my_info)
    ImageView mIvDirection7;
    @BindView(R.layout.activity_no_data)
    ImageView mIvDirection8;
    @BindView(R.layout.activity_notice_detail)
    ImageView mIvDirection9;
    @BindView(R.layout.activity_meeting_info)
    ImageView mIvDirection10;
    @BindView(R.layout.activity_message_list)
    ImageView mIvDirection11;
    @BindView(R.layout.activity_mine_profile)
    ImageView mIvDirection12;

    // state "0" shows and flashes the arrows of the given direction, "1" stops and hides them;
    // the arrows of all other directions are stopped and hidden
    private void showAnimationDirection(String direction, String state) {
        // Both strings are compared from the literal side, so a null direction or state never
        // throws. A direction that matches no branch changes nothing at all, not even the arrows
        // left flashing by an earlier call.
        if ("ZOOM_OUT".equals(direction)) {
            // Only this state hides arrows 1 to 8 for ZOOM_OUT. The ZOOM_IN branch below hides
            // them after the state check, so they are hidden there for any state.
            if ("0".equals(state)) {
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);

                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            // The rotation is applied whatever the state is, even when the arrows were just
            // hidden. A state other than "0" or "1" therefore only re-rotates the four arrows and
            // leaves every other arrow as it was.
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(225);

            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(315);

            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(135);

            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(45);
        } else if ("ZOOM_IN".equals(direction)) {
            // ZOOM_IN uses the same four views as ZOOM_OUT, so switching between the two reuses
            // arrows that may still be flashing; only their rotation changes.
            if ("0".equals(state)) {
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);

            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
            }
            // These angles mirror the ZOOM_OUT ones; keep both sets in step if the arrow image
            // changes.
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(45);

            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(135);

            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(315);

            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(225);

            // This cleanup sits outside the state check, so arrows 1 to 8 are stopped and hidden
            // for "0", for "1" and for any other state.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
        } else if ("LEFT".equals(direction)) {
            // Every single-direction branch below follows the same pattern. Each drives exactly
            // one arrow, rotates it, and then stops and hides the other eleven, including the four
            // zoom arrows.
            if ("0".equals(state)) {
                mIvDirection7.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection7);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
            }
            // LEFT uses rotation 0, so the unrotated arrow image is the reference the other angles
            // are measured from. RIGHT is 180, UP 90 and DOWN 270, and the diagonals sit halfway
            // between them.
            mIvDirection7.setPivotX(mIvDirection7.getWidth() / 2);
            mIvDirection7.setPivotY(mIvDirection7.getHeight() / 2);
            mIvDirection7.setRotation(0);
            // Stopping happens before hiding for every arrow, the same order used in the "1"
            // branches. Keep that order when adding arrows.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("RIGHT".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection8.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection8);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            // 180 degrees turns the LEFT image round to face the opposite way.
            mIvDirection8.setPivotX(mIvDirection8.getWidth() / 2);
            mIvDirection8.setPivotY(mIvDirection8.getHeight() / 2);
            mIvDirection8.setRotation(180);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection2.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection2);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
            }
            // UP is LEFT turned 90 degrees.
            mIvDirection2.setPivotX(mIvDirection2.getWidth() / 2);
            mIvDirection2.setPivotY(mIvDirection2.getHeight() / 2);
            mIvDirection2.setRotation(90);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection5.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection5);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
            }
            // DOWN is 270 degrees, the opposite of UP's 90.
            mIvDirection5.setPivotX(mIvDirection5.getWidth() / 2);
            mIvDirection5.setPivotY(mIvDirection5.getHeight() / 2);
            mIvDirection5.setRotation(270);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("RIGHT_UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection3.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection3);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
            }
            // 135 degrees lies halfway between UP (90) and RIGHT (180).
            mIvDirection3.setPivotX(mIvDirection3.getWidth() / 2);
            mIvDirection3.setPivotY(mIvDirection3.getHeight() / 2);
            mIvDirection3.setRotation(135);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("RIGHT_DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection6.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection6);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
            }
            // 225 degrees lies halfway between RIGHT (180) and DOWN (270).
            mIvDirection6.setPivotX(mIvDirection6.getWidth() / 2);
            mIvDirection6.setPivotY(mIvDirection6.getHeight() / 2);
            mIvDirection6.setRotation(225);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("LEFT_UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection1.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection1);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
            }
            // 45 degrees lies halfway between LEFT (0) and UP (90).
            mIvDirection1.setPivotX(mIvDirection1.getWidth() / 2);
            mIvDirection1.setPivotY(mIvDirection1.getHeight() / 2);
            mIvDirection1.setRotation(45);

            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("LEFT_DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection4.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection4);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
            }
            // 315 degrees lies halfway between DOWN (270) and LEFT (360, which is the same as 0).
            mIvDirection4.setPivotX(mIvDirection4.getWidth() / 2);
            mIvDirection4.setPivotY(mIvDirection4.getHeight() / 2);
            mIvDirection4.setRotation(315);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        }
    }
}
