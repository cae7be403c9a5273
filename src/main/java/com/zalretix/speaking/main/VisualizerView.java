/*
 * Keeps the latest samples from updateVisualizer and draws them on the next onDraw as joined
 * segments, one for each pair of neighbouring samples.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the last waveform captured by the Visualizer as one line across the view.
 */
public class VisualizerView extends View {
	private byte[] mBytes;
	private float[] mPoints;
	private final Paint mPaint = new Paint();

	public VisualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStrokeWidth(2f);
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.rgb(0, 128, 255));
	}

	public void updateVisualizer(byte[] bytes) {
		mBytes = bytes;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBytes == null || mBytes.length < 2) {
			return;
		}
		// Each segment needs four floats, so 1024 samples give 1023 segments and 4092 floats. The
		// buffer is reallocated only when it is too small.
		if (mPoints == null || mPoints.length < (mBytes.length - 1) * 4) {
			mPoints = new float[(mBytes.length - 1) * 4];
		}
		int width = getWidth();
		int height = getHeight();
		// Waveform bytes are unsigned 8-bit samples centred on 128.
		for (int i = 0; i < mBytes.length - 1; i++) {
			mPoints[i * 4] = width * i / (float) (mBytes.length - 1);
			// Adding 128 and casting back to byte gives a signed offset from the centre. A sample
			// of 128 gives 0 and sits at mid-height; a sample of 0 gives -128 and reaches the top.
			mPoints[i * 4 + 1] = height / 2f + ((byte) (mBytes[i] + 128)) * (height / 2f) / 128;
			mPoints[i * 4 + 2] = width * (i + 1) / (float) (mBytes.length - 1);
			mPoints[i * 4 + 3] = height / 2f + ((byte) (mBytes[i + 1] + 128)) * (height / 2f) / 128;
		}
		canvas.drawLines(mPoints, mPaint);
	}
}
