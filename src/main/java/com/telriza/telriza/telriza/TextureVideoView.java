package com.telriza.telriza.telriza;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * A TextureView that plays one video from a URL with MediaPlayer, so the video can scroll with a
 * list row. The callers' order is: setScaleType, setDataSource(url), setListener, and play() from
 * onVideoPrepared. Preparing starts as soon as both the data source and the view's surface are
 * there, whichever comes last, and runs asynchronously, so the listener set right after
 * setDataSource is in place when onVideoPrepared arrives. A natural end of the video is reported
 * through onVideoEnd.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    /**
     * CENTER_CROP fills the view and keeps the video's aspect ratio, cutting off what overflows on
     * the longer side.
     */
    public enum ScaleType {
        CENTER_CROP
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    private MediaPlayer mMediaPlayer;
    private MediaPlayerListener mListener;
    private ScaleType mScaleType;
    private float mVideoWidth;
    private float mVideoHeight;
    private Surface mSurface;

    private boolean mIsDataSourceSet;
    private boolean mIsViewAvailable;
    private boolean mIsVideoPrepared;
    private boolean mIsPlayCalled;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        updateTextureViewSize();
    }

    public void setListener(MediaPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Starts over with a new player for path, moved to the server setting like every server URL
     * (MySingleton.sunucuAdresi). A path the player refuses is only logged; the view then never
     * reports onVideoPrepared.
     */
    public void setDataSource(String path) {
        initPlayer();
        try {
            mMediaPlayer.setDataSource(MySingleton.sunucuAdresi(path));
            mIsDataSourceSet = true;
            prepare();
        } catch (Exception e) {
            Log.d(TAG, "setDataSource: " + e.getMessage());
        }
    }

    /**
     * Starts playback. Called before the video is prepared, it is remembered and playback starts
     * once preparing ends.
     */
    public void play() {
        if (!mIsDataSourceSet) {
            return;
        }
        mIsPlayCalled = true;
        if (mIsVideoPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    /**
     * Stops playback and lets the player go. A later play() needs a new setDataSource.
     */
    public void stop() {
        mIsPlayCalled = false;
        if (mMediaPlayer != null) {
            try {
                if (mIsVideoPrepared) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                Log.d(TAG, "stop: " + e.getMessage());
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsDataSourceSet = false;
        mIsVideoPrepared = false;
        releaseSurface();
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void initPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        releaseSurface();
        mMediaPlayer = new MediaPlayer();
        mIsDataSourceSet = false;
        mIsVideoPrepared = false;
        mIsPlayCalled = false;
    }

    /**
     * Prepares only when both the data source and the surface are there. The listeners are read
     * when the player calls back, so a listener set after setDataSource still receives them.
     */
    private void prepare() {
        if (!mIsDataSourceSet || !mIsViewAvailable) {
            return;
        }
        final MediaPlayer player = mMediaPlayer;
        releaseSurface();
        mSurface = new Surface(getSurfaceTexture());
        player.setSurface(mSurface);
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                updateTextureViewSize();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onVideoEnd();
                }
            }
        });
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A player replaced or stopped while it was preparing is ignored.
                if (mp != mMediaPlayer) {
                    return;
                }
                mIsVideoPrepared = true;
                if (mListener != null) {
                    mListener.onVideoPrepared();
                }
                if (mIsPlayCalled && !mp.isPlaying()) {
                    mp.start();
                }
            }
        });
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            Log.d(TAG, "prepare: " + e.getMessage());
        }
    }

    /**
     * TextureView stretches the video to the view's bounds. For CENTER_CROP this scales it back
     * to its own aspect ratio, large enough to cover the view, around the view's centre.
     */
    private void updateTextureViewSize() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (mScaleType != ScaleType.CENTER_CROP || mVideoWidth == 0 || mVideoHeight == 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scale = Math.max(viewWidth / mVideoWidth, viewHeight / mVideoHeight);
        float scaleX = mVideoWidth * scale / viewWidth;
        float scaleY = mVideoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTextureViewSize();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mIsViewAvailable = true;
        prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateTextureViewSize();
    }

    /**
     * The surface goes away when the row leaves the screen; the player goes with it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mIsViewAvailable = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsDataSourceSet = false;
        mIsVideoPrepared = false;
        mIsPlayCalled = false;
        releaseSurface();
        return true;
    }

    private void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
