/*
 * A slide-to-confirm bar drawn from three XML drawables: a background, a progress fill and a
 * square thumb whose side equals the view height. progress holds the thumb's left edge in pixels.
 * It follows the finger while dragging and is clamped to the range from 0 to width - height.
 * Releasing at the right end calls the confirm listener; releasing earlier snaps the thumb back to
 * 0. Every draw turns each drawable into a bitmap at the current size.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import app.util.CommonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dramelio.recoposorder.R;

import androidx.core.graphics.drawable.DrawableKt;

import java.util.Objects;

/**
 * 滑动确认条，滑块拖到最右端时回调确认
 */

public final class VerifySeekBar extends View {
    
    public Drawable backgroundDrawable;
    
    public Drawable progressDrawable;
    
    public Drawable thumbDrawable;
    
    /**
     * The thumb's left x, kept between 0 and measured width minus measured height.
     */
    public float progress;
    
    public final Paint paint = new Paint();
    
    /**
     * When null, reaching the end and releasing does nothing, and the thumb stays at the end.
     */
    public OnConfirmListener confirmListener;
    
    public final void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
    
    public VerifySeekBar(Context context) {
        this(context, null);
    }
    
    public VerifySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public VerifySeekBar(Context context, AttributeSet attrs, int t) {
        super(context, attrs, t);
        if (context != null) {
            
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifySeekBar);
            if (typedArray != null) {
                // The drawables come from styleable indexes 0, 1 and 2, in the order background,
                // progress, thumb.
                this.backgroundDrawable = CommonUtils.getRequiredDrawable(typedArray, 0);
                this.progressDrawable = CommonUtils.getRequiredDrawable(typedArray, 1);
                this.thumbDrawable = CommonUtils.getRequiredDrawable(typedArray, 2);
                typedArray.recycle();
            }
        }
    }
    
    public interface OnConfirmListener {
        void onConfirm();
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            Drawable background = this.backgroundDrawable;
            // A missing background attribute makes this throw on the first draw.
            Objects.requireNonNull(background);
            Bitmap bg = DrawableKt.toBitmap(background, this.getMeasuredWidth(), this.getMeasuredHeight(), null);
            canvas.drawBitmap(bg, 0.0F, 0.0F, this.paint);
        }
        
        // No fill is drawn while the thumb rests at 0.
        if (this.progress > 0.0F && canvas != null) {
            Drawable progressImage = this.progressDrawable;
            Objects.requireNonNull(progressImage);
            // The fill is as wide as progress plus the height, so it ends at the thumb's right
            // edge. Example: width 600, height 100 and progress 250 give a fill 350 px wide, with
            // the thumb covering x 250 to 350.
            Bitmap progress = DrawableKt.toBitmap(progressImage, (int) (this.progress + (float) this.getMeasuredHeight()),
                    this.getMeasuredHeight(), null);
            canvas.drawBitmap(progress, 0.0F, 0.0F, this.paint);
        }
        
        if (canvas != null) {
            Drawable thumbImage = this.thumbDrawable;
            Objects.requireNonNull(thumbImage);
            // The thumb is a height-by-height square drawn at x = progress.
            Bitmap thumb = DrawableKt.toBitmap(thumbImage, this.getMeasuredHeight(), this.getMeasuredHeight(), null);
            canvas.drawBitmap(thumb, this.progress, 0.0F, this.paint);
        }
        
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Objects.requireNonNull(ev);
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            // Stops parents such as scrolling containers from taking the following move events.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            ev.getX();
        }
        break;
        
        case MotionEvent.ACTION_MOVE: {
            // The thumb's left edge jumps to the finger's x; it is not offset by where the thumb
            // was grabbed.
            this.progress = ev.getX() - 0.0F;
            // Clamps at the end position. Example: width 600 and height 100 cap progress at 500.
            if (this.progress > (float) this.getMeasuredWidth() - (float) this.getMeasuredHeight()) {
                this.progress = (float) this.getMeasuredWidth() - (float) this.getMeasuredHeight();
            }
            if (this.progress < (float) 0) {
                this.progress = (float) 0;
            }
            
            ev.getX();
            this.invalidate();
        }
        break;
        
        case MotionEvent.ACTION_UP: {
            // Confirms only at the full end position: 500 of 500 fires, while 499 resets.
            if (this.progress >= (float) this.getMeasuredWidth() - (float) this.getMeasuredHeight()) {
                OnConfirmListener listen = this.confirmListener;
                if (listen != null) {
                    listen.onConfirm();
                }
            } else {
                this.progress = 0.0F;
                this.invalidate();
            }
        }
        break;
        
        default:
            // Other actions, ACTION_CANCEL among them, go to View and leave progress where it was.
            return super.onTouchEvent(ev);
        }
        
        // Returning true, above all for ACTION_DOWN, keeps the move and up events coming to this
        // view.
        return true;
    }
}
