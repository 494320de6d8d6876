// Stand-in for MusicPlayerView (co.mobiwise.playerview.MusicPlayerView), which no registry serves.
// Only the members this app calls, plus setTitleAndDes that this app's screens use.
package co.mobiwise.playerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A round cover with a progress ring. While playing the cover turns and the progress advances by
 * one each second up to the max (the callers count seconds). The title and description are drawn
 * over the middle of the cover.
 */
public class MusicPlayerView extends View {

    private static final float DEGREES_PER_SECOND = 10f;

    private final Paint mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mRing = new RectF();
    private Bitmap mCover;
    private String mTitle;
    private String mDes;
    private boolean mRotating;
    private float mAngle;
    private long mLastFrame;
    private long mPlayedMs;
    private int mMax = 100;
    private int mProgress;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long passed = now - mLastFrame;
            mLastFrame = now;
            mAngle = (mAngle + passed * DEGREES_PER_SECOND / 1000f) % 360f;
            mPlayedMs += passed;
            if (mPlayedMs >= 1000) {
                mProgress = Math.min(mMax, mProgress + (int) (mPlayedMs / 1000));
                mPlayedMs %= 1000;
            }
            invalidate();
            postDelayed(this, 40);
        }
    };

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mCoverPaint.setColor(Color.DKGRAY);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        mTextPaint.setTextSize(14 * density);
    }

    public void start() {
        if (!mRotating) {
            mRotating = true;
            mLastFrame = SystemClock.uptimeMillis();
            post(mTick);
        }
    }

    public void stop() {
        mRotating = false;
        removeCallbacks(mTick);
        invalidate();
    }

    public boolean isRotating() {
        return mRotating;
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        mPlayedMs = 0;
        invalidate();
    }

    /** Loads the cover picture from the url; the old cover stays while loading or on failure. */
    public void setCoverURL(String url) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mCover = resource;
                mCoverPaint.setShader(new BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                invalidate();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public void setTitleAndDes(String title, String des) {
        mTitle = title;
        mDes = des;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRotating) {
            mLastFrame = SystemClock.uptimeMillis();
            post(mTick);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = mRingPaint.getStrokeWidth();
        float radius = Math.min(cx, cy) - ring;
        if (radius <= 0) {
            return;
        }
        if (mCover != null) {
            float scale = 2 * radius / Math.min(mCover.getWidth(), mCover.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(cx - mCover.getWidth() * scale / 2, cy - mCover.getHeight() * scale / 2);
            mMatrix.postRotate(mAngle, cx, cy);
            mCoverPaint.getShader().setLocalMatrix(mMatrix);
        }
        canvas.drawCircle(cx, cy, radius - ring, mCoverPaint);
        mRing.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mRingPaint.setColor(0x55FFFFFF);
        canvas.drawArc(mRing, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.WHITE);
        canvas.drawArc(mRing, -90, 360f * mProgress / mMax, false, mRingPaint);
        float line = mTextPaint.getTextSize() * 1.4f;
        if (!TextUtils.isEmpty(mTitle)) {
            canvas.drawText(fit(mTitle, 1.6f * radius), cx, cy, mTextPaint);
        }
        if (!TextUtils.isEmpty(mDes)) {
            canvas.drawText(fit(mDes, 1.6f * radius), cx, cy + line, mTextPaint);
        }
    }

    /** Cuts the text with an ellipsis so that it fits the width. */
    private String fit(String text, float width) {
        int n = mTextPaint.breakText(text, true, width, null);
        return n >= text.length() ? text : text.substring(0, Math.max(0, n - 1)) + "…";
    }
}
