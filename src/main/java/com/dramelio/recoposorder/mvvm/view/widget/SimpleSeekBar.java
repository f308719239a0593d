/*
 * Horizontal progress bar drawn on a Canvas: a grey track with rounded ends, a coloured segment up
 * to the thumb, a bitmap thumb whose colour and icon follow thumbState, and an optional percent
 * label above it. thumbX is the position state. setJoystick clamps it to trackLength and derives
 * progress from it, and onDraw paints from thumbX, progress and thumbState. Position changes come
 * from dragging the thumb (when touch is enabled) or from setPosition, each followed by
 * invalidate, and every draw reports progress to the listener. setPosition runs through post and
 * needs trackLength to have been measured by then.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dramelio.recoposorder.R;

import java.math.BigDecimal;

public class SimpleSeekBar extends View {

    public interface  OnProgressChangeListener{
        void onProgress(int position);
    }

    //滑块半径
    public int thumbRadius = 20;
    /**
     * Also the side of the square icon bitmaps and the height of the thumb row.
     */
    public int thumbDiameter;
    /**
     * Refreshed in onDraw and used both as the end of the progress segment and for the touch hit
     * test, so it reflects the last drawn position.
     */
    public PointF thumbCenter;
    //滑块X坐标
    public float thumbX;

    public int viewWidth;
    public int viewHeight;

    public int maxProgress = 100;
    public int minProgress = 0;

    /**
     * Rounded value between minProgress and maxProgress, recomputed from thumbX in setJoystick.
     */
    public int progress;

    public Paint paint;

    public boolean touchEnabled;

    /**
     * The finger position at ACTION_DOWN and the thumbX at that moment; moves add the finger's
     * offset to dragStartX, so the thumb keeps its grip point instead of jumping under the finger.
     */
    public float touchDownX;
    public float touchDownY;
    public float dragStartX;

    public boolean showPercent;
    public boolean dragging = false;

    public int textPadding = 8;
    /**
     * Height reserved above the thumb row for the label: textSize plus textPadding when
     * showPercent is true, otherwise 0.
     */
    public int textOffsetY;
    public int textSize = 12;

    //进度小于100时或达到100时自动改变滑块状态
    public boolean autoThumbColor;
    /**
     * 0 draws progressColor with the ongoing icon, 1 warningColor with the success icon, 2
     * errorColor with the fail icon; any other value draws only the grey track.
     */
    public int thumbState = 0;

    public int trackColor;
    public int progressColor;
    public int warningColor;
    public int errorColor;

    public Bitmap syncOngoingIcon;
    public Bitmap syncSuccessIcon;
    public Bitmap syncFailIcon;


    /**
     * Travel range of thumbX, the icon's left edge: the view width minus the thumb diameter, so
     * the icon stays inside both ends.
     */
    public float trackLength;

    public OnProgressChangeListener onChangeListener;

    public SimpleSeekBar(Context context) {
        this(context, null);
    }

    public SimpleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.SimpleSeekBar);

        touchEnabled = att.getBoolean(4,false);
        showPercent = att.getBoolean(3,true);
        autoThumbColor = att.getBoolean(5,true);
        thumbRadius = att.getDimensionPixelSize(1, thumbRadius);
        thumbDiameter = 2 * thumbRadius;

        thumbCenter = new PointF();

        trackColor = Color.parseColor("#EAEAEA");
        progressColor = Color.parseColor("#66BCFF");
        warningColor = Color.parseColor("#34D578");
        errorColor = Color.parseColor("#FF797C");


        // Each icon is scaled once to a thumbDiameter square; later size changes do not rescale
        // them.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sync_ongoing);
        syncOngoingIcon = Bitmap.createScaledBitmap(bitmap,thumbDiameter,thumbDiameter,true);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sync_success);
        syncSuccessIcon = Bitmap.createScaledBitmap(bitmap,thumbDiameter,thumbDiameter,true);
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sync_fail);
        syncFailIcon = Bitmap.createScaledBitmap(bitmap,thumbDiameter,thumbDiameter,true);


        textSize = att.getDimensionPixelSize(2, textSize);

        paint = new Paint();
        paint.setAntiAlias(true);
        // The stroke width equals thumbRadius, and the end circles of radius thumbRadius / 2 round
        // off the line ends at that same thickness.
        paint.setStrokeWidth(thumbRadius);
        paint.setTextSize(textSize);

        att.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the spec size whatever its mode, and heightMeasureSpec is not
        // consulted.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        trackLength = viewWidth - thumbDiameter;

        textOffsetY = showPercent ? textSize + textPadding : 0;
        viewHeight = textOffsetY + thumbDiameter;

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track runs between the thumb centres at thumbX 0 and at thumbX trackLength, and
        // trackY is the middle of the thumb row: with thumbRadius 20 and textOffsetY 20, trackY is
        // 20 + 20 = 40.
        float rectFirstPoint = thumbDiameter / 2f;
        float distanceFromY = (viewHeight - textOffsetY) / 2f;
        float trackY = textOffsetY + distanceFromY;

        paint.setColor(trackColor);

        //线段底条，蓝色在此基础上画
        canvas.drawCircle(rectFirstPoint, trackY, thumbRadius / 2, paint);
        canvas.drawCircle(viewWidth - rectFirstPoint, trackY, thumbRadius / 2, paint);
        canvas.drawLine(rectFirstPoint, trackY, viewWidth - rectFirstPoint, trackY, paint);

        //滑块圆心
        thumbCenter.set(thumbX + thumbDiameter / 2.0f, textOffsetY + thumbDiameter / 2);

        switch (thumbState) {
            case 0:
                drawThumb(canvas,rectFirstPoint, trackY, progressColor,syncOngoingIcon);
                break;
            case 1:
                drawThumb(canvas,rectFirstPoint, trackY, warningColor,syncSuccessIcon);
                break;
            case 2:
                drawThumb(canvas,rectFirstPoint, trackY, errorColor,syncFailIcon);
                break;
        }

        // Called on every draw, not only on changes, so the same progress may be reported
        // repeatedly.
        if(onChangeListener != null){
            onChangeListener.onProgress(progress);
        }
    }

    public final void drawThumb(Canvas canvas, float rectFirstPoint, float trackY, int color, Bitmap icon){

        paint.setColor(color);

        //进度线段
        canvas.drawCircle(rectFirstPoint, trackY, thumbRadius / 2, paint);
        canvas.drawLine(rectFirstPoint, trackY, thumbCenter.x, trackY, paint);

        //图标
        canvas.drawBitmap(icon,thumbX,textOffsetY,paint);

        //滑块上方文字
        if (showPercent) {
            // Under 5 the label starts at thumbX, over 95 it ends at the right edge, otherwise it
            // is centred on the thumb; its baseline sits textPadding above the thumb row.
            String tex = progress + "%";
            float textWidth = paint.measureText(tex);

            if (progress < 5) {
                canvas.drawText(tex, thumbX, textOffsetY - textPadding, paint);
            } else if (progress > 95) {
                canvas.drawText(tex, viewWidth - textWidth, textOffsetY - textPadding, paint);
            } else {
                canvas.drawText(tex, thumbCenter.x - textWidth / 2, textOffsetY - textPadding, paint);
            }
        }
    }

    /**
     * Example: trackLength 200, range 0 to 100, x 101 gives 101 / 200 * 100 = 50.5, rounded half
     * up to 51. Before measurement trackLength is 0, so x clamps to 0 and progress stays 0.
     */
    private void setJoystick(float x){

        if(x < 0){
            x = 0;
        }
        if(x > trackLength){
            x = trackLength;
        }

        thumbX = x;

        progress = 0;
        if(trackLength > 0){
            BigDecimal bigDecimal = BigDecimal.valueOf(x / trackLength * (maxProgress - minProgress) + minProgress);
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
            progress = (int) bigDecimal.doubleValue();
        }

        // The switch point is a fixed 100, independent of maxProgress, and it replaces state 2
        // with 0 or 1.
        if(autoThumbColor){
            if(progress < 100){
                thumbState = 0;
            }else {
                thumbState = 1;
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true while enabled keeps the MOVE and UP events of the gesture coming to this
        // view.
        if (touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();

                    float centerToTouchDistance =
                            (float) Math.sqrt(
                                    Math.pow(thumbCenter.x - touchDownX, 2.0) +
                                            Math.pow(thumbCenter.y - touchDownY, 2.0));

                    // A drag starts only when the press lands within one radius of the thumb
                    // centre; a press elsewhere on the track does not move the thumb.
                    if (centerToTouchDistance < thumbDiameter / 2.0f) {
                        dragging = true;
                        dragStartX = thumbX;
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if(dragging){
                        float dragX = event.getX() - touchDownX;

                        setJoystick(dragStartX + dragX);

                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public int getMax() {
        return maxProgress;
    }

    public void setMax(int max) {
        maxProgress = max;
    }

    public int getMin() {
        return minProgress;
    }

    public void setMin(int min) {
        minProgress = min;
    }

    /**
     * Updates the cached offset and height that onDraw reads directly.
     */
    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;

        textOffsetY = showPercent ? textSize + textPadding : 0;
        viewHeight = textOffsetY + thumbDiameter;

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void  setOnChangeListener(OnProgressChangeListener onChangeListener){
        this.onChangeListener = onChangeListener;
    }

    public void setTouchEnable(boolean touchEnable){
        this.touchEnabled = touchEnable;
    }

    /**
     * Out-of-range values are ignored, as are all calls while thumbState is 2. The formula inverts
     * setJoystick: with trackLength 200 and range 0 to 100, progress 30 gives x = 2 * 30 = 60,
     * which maps back to 30.
     */
    public void setPosition(int progress){
        post(() -> {
            if(progress >= minProgress && progress <= maxProgress && thumbState != 2){
                setJoystick(trackLength / (maxProgress - minProgress)  * (progress - minProgress));
                invalidate();
            }
        });
    }

    /**
     * The status is applied later on the UI thread, through a posted ProgressRunnable that holds
     * this view.
     */
    public void setStatus(int status){
        post(new ProgressRunnable(this,status));
    }
}
