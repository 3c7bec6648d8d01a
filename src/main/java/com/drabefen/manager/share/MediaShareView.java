/*
 * Shows a default picture on a surface, choosing the audio or media drawable by isAudio. The view
 * registers itself as its holder's callback and tracks whether the surface exists. The picture is
 * drawn whenever showDefault is set and a surface is present: on setDefaultPicture(true), on
 * setIsAudio and on every surface create or change, so a picture asked for before the surface
 * exists appears once it is created.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

/**
 * Surface a shared media stream is rendered on. Until the video shows, it shows the default picture
 * of an audio share or of a media share.
 */
public class MediaShareView extends SurfaceView implements SurfaceHolder.Callback {

    private final int audioDefaultDrawable;
    private final int mediaDefaultDrawable;
    private VideoRenderNotify videoRenderNotify;
    private boolean isAudio;
    /**
     * Starts true, so the first surfaceCreated draws the default picture.
     */
    private boolean showDefault = true;
    /** The surface exists from surfaceCreated to surfaceDestroyed; only then can it be drawn on. */
    private boolean hasSurface;

    public MediaShareView(Context context, int audioDefaultDrawable, int mediaDefaultDrawable) {
        this(context, audioDefaultDrawable, mediaDefaultDrawable, null);
    }

    public MediaShareView(Context context, int audioDefaultDrawable, int mediaDefaultDrawable,
                          VideoRenderNotify videoRenderNotify) {
        super(context);
        this.audioDefaultDrawable = audioDefaultDrawable;
        this.mediaDefaultDrawable = mediaDefaultDrawable;
        this.videoRenderNotify = videoRenderNotify;
        getHolder().addCallback(this);
    }

    public void setVideoRenderNotify(VideoRenderNotify videoRenderNotify) {
        this.videoRenderNotify = videoRenderNotify;
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        // Redraws with the other drawable only while the default is showing; with showDefault
        // false nothing is drawn.
        setDefaultPicture(showDefault);
    }

    public void setDefaultPicture() {
        setDefaultPicture(true);
    }

    /** Shows the default picture (true), or leaves the surface to the video (false). */
    public void setDefaultPicture(boolean show) {
        showDefault = show;
        // False only records the flag; the last drawn picture stays on the surface until something
        // else draws over it.
        if (show) {
            drawDefaultPicture(getHolder());
        }
    }

    private void drawDefaultPicture(SurfaceHolder holder) {
        if (!hasSurface) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        // lockCanvas can return null when the surface is not ready; then nothing is drawn.
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        Drawable drawable = ContextCompat.getDrawable(getContext(), isAudio ? audioDefaultDrawable : mediaDefaultDrawable);
        if (drawable != null) {
            // Stretched to the whole surface, so its aspect ratio is not kept.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // Each successful lockCanvas must be paired with this call to post the frame and release
        // the lock.
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (showDefault) {
            drawDefaultPicture(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Redraws after a size or format change, so the picture fills the new bounds.
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
